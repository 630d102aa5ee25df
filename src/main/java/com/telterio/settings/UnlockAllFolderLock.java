/*
 * Reads LOCKTYPE once in onCreate to choose between a PIN field with an OK button and a pattern
 * view, and hides the other. A PIN is checked against SavePasswordand_emailid, and a pattern, as a
 * SHA-1 string, against SampleSetPatternActivity's saved value. A match runs unlockall, which
 * clears folder passwords, shows a toast and finishes. A miss clears the input and shows the
 * wrong-code message so the user can try again.
 */
package com.telterio.settings;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.renbeza.security.R;
import com.sm.mallowpattnerlock.SampleSetPatternActivity;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.FolderPasswordDatabase;
import com.telterio.applock.KillAllActivity;
import com.telterio.applock.Saveboolean;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.patternlock.PatternUtils;
import me.zhanghai.android.patternlock.PatternView;

/**
 * Asks for the app's PIN or pattern (as LOCKTYPE says), then removes the password of every vault
 * folder.
 */
public class UnlockAllFolderLock extends AppCompatActivity implements PatternView.OnPatternListener {

    /**
     * Static reference to the current instance, set in onCreate.
     */
    public static UnlockAllFolderLock unlockAllFolderLock;
    EditText pinfield;
    PatternView patternView;
    TextView message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unlockallfolderlock);
        unlockAllFolderLock = this;
        KillAllActivity.kill_activity(unlockAllFolderLock);
        Settings.actiobar(this, R.drawable.foldersettingicon, R.string.st_unlock_folders);

        message = (TextView) findViewById(R.id.message);
        pinfield = (EditText) findViewById(R.id.pinfield);
        Button okbutton = (Button) findViewById(R.id.okbutton);
        patternView = (PatternView) findViewById(R.id.pl_pattern);

        // The pattern listener is attached only in this branch, so in PIN mode the pattern
        // callbacks never run.
        if (Saveboolean.getbooleandata(this, "LOCKTYPE")) {
            message.setText(R.string.st_draw_pattern);
            pinfield.setVisibility(View.GONE);
            okbutton.setVisibility(View.GONE);
            patternView.setOnPatternListener(this);
        } else {
            message.setText(R.string.st_enter_pin);
            patternView.setVisibility(View.GONE);
            okbutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Exact, case-sensitive comparison of the typed text with the saved PIN.
                    if (pinfield.getText().toString().equals(SavePasswordand_emailid.getPassword(UnlockAllFolderLock.this))) {
                        unlockall();
                    } else {
                        // Clearing the field lets the next attempt start empty.
                        pinfield.setText("");
                        wrong();
                    }
                }
            });
        }
    }

    /**
     * Removes the password of every vault folder.
     */
    private void unlockall() {
        FolderPasswordDatabase folderPasswordDatabase = new FolderPasswordDatabase(this);
        // Only folders of type imagefolder are visited. folder[1] is the key that password lookups
        // use, as in Hide_ImageAlbumActivity.
        ArrayList<String[]> folders = new FolderNmaeDatabase(this).get_allfoldername("imagefolder");
        for (String[] folder : folders) {
            // ispassword returns the string "null" for a folder with no password, so only
            // protected folders have their entry deleted; only FolderPasswordDatabase is changed
            // here.
            if (!folderPasswordDatabase.ispassword(folder[1]).equalsIgnoreCase("null")) {
                folderPasswordDatabase.Delete_folder(folder[1]);
            }
        }
        Toast.makeText(this, getString(R.string.st_folders_unlocked), Toast.LENGTH_SHORT).show();
        // Closes this screen after the toast; on a miss the screen stays open.
        finish();
    }

    private void wrong() {
        message.setText(R.string.st_wrong_code);
    }

    /**
     * Only onPatternDetected matters here; the other listener methods stay empty.
     */
    @Override
    public void onPatternStart() {
    }

    @Override
    public void onPatternCellAdded(List<PatternView.Cell> pattern) {
    }

    @Override
    public void onPatternDetected(List<PatternView.Cell> pattern) {
        // The drawn cells are turned into the SHA-1 string form used for saved patterns;
        // TextUtils.equals also accepts null on either side without throwing.
        if (TextUtils.equals(PatternUtils.patternToSha1String(pattern), SampleSetPatternActivity.getPassword(this))) {
            unlockall();
        } else {
            patternView.clearPattern();
            wrong();
        }
    }

    @Override
    public void onPatternCleared() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
