/*
 * Lets the user draw a new unlock pattern twice and keeps it only when both drawings give the same
 * SHA-1 string. PatternView reports each finished drawing to onPatternDetected, and the
 * firstpattern field tracks which of the two drawings is awaited. A match goes to savepattern,
 * which either hands the string on to SetLoginGmail or stores it under PATTERNLOCK. A rejected
 * drawing stays on screen in the Wrong mode until a delayed runnable clears it. savePassword and
 * getPassword share the same preferences file and key, so anything that reads the pattern must go
 * through them.
 */
package com.sm.mallowpattnerlock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renbeza.loginscreen.LockOptionActivity;
import com.renbeza.loginscreen.SetLoginGmail;
import com.renbeza.security.R;
import com.telterio.applock.ForgotPassword;
import com.telterio.applock.KillAllActivity;
import com.telterio.applock.Saveboolean;
import com.telterio.settings.Settings;

import java.util.List;

import me.zhanghai.android.patternlock.PatternUtils;
import me.zhanghai.android.patternlock.PatternView;

/**
 * Pattern setup, the counterpart of Setpassword: the pattern is drawn twice. ISSETPASSWORD "YES"
 * means first setup and goes on to the e-mail step; otherwise the pattern is saved here. What is
 * saved is the SHA-1 string of the pattern, which PatternScreen compares.
 */
public class SampleSetPatternActivity extends AppCompatActivity implements PatternView.OnPatternListener {
    /**
     * Set in onCreate and handed to KillAllActivity; it stays set after the screen is closed.
     */
    public static SampleSetPatternActivity sampleSetPatternActivity;
    /**
     * Patterns with fewer than 4 cells are rejected before hashing and leave firstpattern
     * unchanged.
     */
    private static final int MIN_PATTERN_SIZE = 4;
    /**
     * A wrong drawing stays visible for 1000 ms before it is cleared.
     */
    private static final int CLEAR_PATTERN_DELAY_MILLI = 1000;
    String ISSetpassword = "";
    PatternView mPatternView;
    TextView mMessageText;
    // SHA-1 of the first drawing; null while the first drawing is awaited.
    String firstpattern = null;
    private final Runnable clearPatternRunnable = new Runnable() {
        public void run() {
            mPatternView.clearPattern();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setpatternlayout);
        sampleSetPatternActivity = this;
        KillAllActivity.kill_activity(sampleSetPatternActivity);
        final Bundle Extras = getIntent().getExtras();
        // Without ISSETPASSWORD the field stays "", which is not "YES", so the screen runs in
        // change mode.
        if (Extras != null && Extras.getString("ISSETPASSWORD") != null) {
            ISSetpassword = Extras.getString("ISSETPASSWORD");
        }
        actiobar();
        LinearLayout mainlayout = (LinearLayout) findViewById(R.id.multiop);
        if (ISSetpassword.equalsIgnoreCase("YES"))
            mainlayout.setBackgroundColor(getResources().getColor(R.color.loginscrencolor));
        else
            mainlayout.setBackgroundResource(R.drawable.twocolorbg);
        mMessageText = (TextView) findViewById(R.id.pl_message_text);
        mPatternView = (PatternView) findViewById(R.id.pl_pattern);
        mMessageText.setText(R.string.pl_draw_pattern);
        mPatternView.setOnPatternListener(this);
    }

    @SuppressLint("NewApi")
    private void actiobar() {
        // The status bar colour is only set above KitKat; on older versions the window keeps its
        // default bar.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (ISSetpassword.equalsIgnoreCase("YES"))
                window.setStatusBarColor(getResources().getColor(R.color.loginscrencolor));
            else
                window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }

    @Override
    public void onPatternStart() {
        // Cancels a pending clear so it cannot wipe the new drawing, and drops the Wrong colouring
        // from the last attempt.
        mPatternView.removeCallbacks(clearPatternRunnable);
        mPatternView.setDisplayMode(PatternView.DisplayMode.Correct);
    }

    @Override
    public void onPatternCleared() {
        mPatternView.removeCallbacks(clearPatternRunnable);
    }

    @Override
    public void onPatternCellAdded(List<PatternView.Cell> pattern) {
    }

    @Override
    public void onPatternDetected(List<PatternView.Cell> pattern) {
        if (pattern.size() < MIN_PATTERN_SIZE) {
            wrong_pattern(R.string.pl_pattern_too_short);
            return;
        }
        // The same cells in the same order give the same string, which is all the two drawings are
        // compared on.
        String sha1 = PatternUtils.patternToSha1String(pattern);
        if (firstpattern == null) {
            firstpattern = sha1;
            mMessageText.setText(R.string.pl_redraw_pattern_to_confirm);
            // The first drawing is cleared at once rather than after the delay, ready for the
            // confirming one.
            mPatternView.clearPattern();
        } else if (firstpattern.equals(sha1)) {
            savepattern(sha1);
        } else {
            // A mismatch starts over from the first drawing.
            firstpattern = null;
            wrong_pattern(R.string.pl_pattern_not_match);
        }
    }

    private void wrong_pattern(int message) {
        mMessageText.setText(message);
        mPatternView.setDisplayMode(PatternView.DisplayMode.Wrong);
        // Removing before posting keeps a single clear pending, so quick wrong drawings do not
        // queue several.
        mPatternView.removeCallbacks(clearPatternRunnable);
        mPatternView.postDelayed(clearPatternRunnable, CLEAR_PATTERN_DELAY_MILLI);
    }

    private void savepattern(String sha1) {
        // On first setup the hash is not stored here; it travels as PASSWORD with LOCK_TYPE
        // Pattern to the e-mail step.
        if (ISSetpassword.equalsIgnoreCase("YES")) {
            Intent new_intent = new Intent(this, SetLoginGmail.class);
            new_intent.putExtra("PASSWORD", sha1);
            new_intent.putExtra("LOCK_TYPE", "Pattern");
            startActivity(new_intent);
            finish();
        } else {
            savePassword(sha1, this);
            // LOCKTYPE true marks a pattern lock.
            Saveboolean.savebooleandata(this, "LOCKTYPE", true);
            // After a reset from ForgotPassword, its code is dropped and the lock screen opens,
            // as the PIN screen does.
            if (ForgotPassword.forgotPassword != null) {
                ForgotPassword.forgotPassword.After_codeInter_and_timeup(false);
                ForgotPassword.forgotPassword.resetcodetimer();
                if (LockOptionActivity.lockOptionActivity != null) {
                    LockOptionActivity.lockOptionActivity.finish();
                }
                ForgotPassword.blockActivity(getPackageName(), this);
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Pattern setting is over, so the lock screen behaves normally again.
        Settings.ischnagepattner = false;
        // Runs however the screen closes, whether by saving, by back or by the step to
        // SetLoginGmail.
        super.onDestroy();
    }

    public static String getPassword(Context context) {
        // Must name the same file and key as savePassword, or a saved pattern is never read back.
        SharedPreferences pref = context.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
        return pref.getString("PATTERNLOCK", "");
    }

    public static void savePassword(String password, Context context) {
        SharedPreferences pref = context.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
        // commit writes synchronously, so the pattern is stored before finish and the next screen
        // reads the new value.
        pref.edit().putString("PATTERNLOCK", password).commit();
    }
}
