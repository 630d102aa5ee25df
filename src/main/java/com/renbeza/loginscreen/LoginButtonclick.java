/*
 * Drives a numeric keypad for choosing a new password, using an enter-then-confirm flow.
 * Setpassword creates an instance with `new LoginButtonclick()` and then calls the method
 * LoginButtonclick(...), which is an ordinary void method that shares the class's name, so nothing
 * is wired until that call runs. Each digit click appends to the static buffer passset_offscreen
 * through passwordcode, and the field always shows that buffer. The OK view runs savepass. The
 * first OK stores the entry in privouspass. The second OK compares against it, then either hands
 * the password to SetLoginGmail or saves it directly and closes the screen. hinttext_visible keeps
 * the hint in step with the buffer after every key.
 */
package com.renbeza.loginscreen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telterio.applock.ForgotPassword;
import com.telterio.applock.Saveboolean;
import com.telterio.navation.MainActivity;
import com.telterio.settings.SavePasswordand_emailid;
import com.telterio.settings.SplashScreen;
import com.renbeza.security.R;

public class LoginButtonclick {
    public static boolean isadshow = false;
    EditText passwordField;
    public static final String ACTION_APPLICATION_PASSED = "com.example.designdemo.applicationpassedtest";
    public static final String BlockedPackageName = "locked package name";
    public static final String BlockedActivityName = "locked activity name";
    public static final String EXTRA_PACKAGE_NAME = "com.inglax.AppzLock.extra.package.name";
    String ISSetpassword;
    /**
     * The digits typed so far. This field is static, so every instance shares it, and the wiring
     * method clears it.
     */
    public static String passset_offscreen = "";
    public static String passset = "";
    /**
     * The first entry, kept after OK is pressed once. While it is empty, the next OK stores an
     * entry instead of comparing.
     */
    public static String privouspass = "";
    Activity context;
    String activityuNmae = "";
    TextView hinttextview;
    /**
     * The digit listeners act only while this is true. The clear and OK views ignore it.
     */
    boolean isclick = true;
    int incorrectAttwmpt = 0;
    /**
     * The view arguments are the keypad built by Setpassword. When ISSetpassword is "YES",
     * savepass later routes the confirmed code through SetLoginGmail instead of saving it here.
     */
    public void LoginButtonclick(final TextView button0, final TextView button1,final TextView button2,final TextView button3, final TextView button4,final TextView button5,final TextView button6, final TextView button7,final TextView button8,final TextView button9, ImageView button_cler, final EditText passwordField, final Activity activity, String activityuNmae, TextView hinttextview, TextView okButton, String ISSetpassword) {
        this.passwordField = passwordField;
        this.context = activity;
        // Resetting the shared buffers stops a new screen from inheriting half-typed digits or a
        // stored first entry from an earlier screen.
        passset_offscreen = "";
        privouspass = "";
        passset= "";
        this.activityuNmae = activityuNmae;
        this.hinttextview = hinttextview;
        this.ISSetpassword = ISSetpassword;
        passwordField.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/naz.otf"));
        button0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isclick) {
                    // Only the zero key removes the field's compound drawables before it adds its
                    // digit.
                    LoginButtonclick.this.passwordField.setCompoundDrawables(null, null, null, null);
                    LoginButtonclick.this.passwordField.setVisibility(View.VISIBLE);
                    // The field briefly holds just this key's digit, which is read back as the
                    // digit to append. passwordcode then overwrites the field with the whole
                    // buffer. For example, with buffer "12", pressing 3 shows "3" and then "123".
                    passwordField.setText(button0.getText().toString());
                    String digit = passwordField.getText().toString();
                    passwordcode(digit, activity);
                    // The buffer is non-empty after a digit, so this hides the hint and leaves its
                    // text unchanged.
                    hinttext_visible(hinttextview, false);
                }
            }
        });
        // Keys 1 to 9 repeat the zero key's steps, except for the drawable reset.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isclick) {
                    LoginButtonclick.this.passwordField.setVisibility(View.VISIBLE);
                    passwordField.setText(button1.getText().toString());
                    String digit = passwordField.getText().toString();
                    passwordcode(digit, activity);
                    hinttext_visible(hinttextview, false);
                }
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isclick) {
                    LoginButtonclick.this.passwordField.setVisibility(View.VISIBLE);
                    passwordField.setText(button2.getText().toString());
                    String digit = passwordField.getText().toString();
                    passwordcode(digit, activity);
                    hinttext_visible(hinttextview, false);
                }
            }
        });
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isclick) {
                    LoginButtonclick.this.passwordField.setVisibility(View.VISIBLE);
                    passwordField.setText(button3.getText().toString());
                    String digit = passwordField.getText().toString();
                    passwordcode(digit, activity);
                    hinttext_visible(hinttextview, false);
                }
            }
        });
        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isclick) {
                    LoginButtonclick.this.passwordField.setVisibility(View.VISIBLE);
                    passwordField.setText(button4.getText().toString());
                    String digit = passwordField.getText().toString();
                    passwordcode(digit, activity);
                    hinttext_visible(hinttextview, false);
                }
            }
        });
        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isclick) {
                    LoginButtonclick.this.passwordField.setVisibility(View.VISIBLE);
                    passwordField.setText(button5.getText().toString());
                    String digit = passwordField.getText().toString();
                    passwordcode(digit, activity);
                    hinttext_visible(hinttextview, false);
                }
            }
        });
        button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isclick) {
                    LoginButtonclick.this.passwordField.setVisibility(View.VISIBLE);
                    passwordField.setText(button6.getText().toString());
                    String digit = passwordField.getText().toString();
                    passwordcode(digit, activity);
                    hinttext_visible(hinttextview, false);
                }
            }
        });
        button7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isclick) {
                    LoginButtonclick.this.passwordField.setVisibility(View.VISIBLE);
                    passwordField.setText(button7.getText().toString());
                    String digit = passwordField.getText().toString();
                    passwordcode(digit, activity);
                    hinttext_visible(hinttextview, false);
                }
            }
        });
        button8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isclick) {
                    LoginButtonclick.this.passwordField.setVisibility(View.VISIBLE);
                    passwordField.setText(button8.getText().toString());
                    String digit = passwordField.getText().toString();
                    passwordcode(digit, activity);
                    hinttext_visible(hinttextview, false);
                }
            }
        });
        button9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isclick) {
                    LoginButtonclick.this.passwordField.setVisibility(View.VISIBLE);
                    passwordField.setText(button9.getText().toString());
                    String digit = passwordField.getText().toString();
                    passwordcode(digit, activity);
                    hinttext_visible(hinttextview, false);
                }
            }
        });
        button_cler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginButtonclick.this.passwordField.setVisibility(View.VISIBLE);
                // Backspace deletes the field's last character, then copies the field back into
                // the buffer so the next digit appends to the shortened code. For example, "123"
                // becomes "12". On an empty field, the buffer is left as it is.
                if (LoginButtonclick.this.passwordField.length() > 0) {
                    LoginButtonclick.this.passwordField.getText().delete(LoginButtonclick.this.passwordField.length() - 1, LoginButtonclick.this.passwordField.length());
                    passset_offscreen = LoginButtonclick.this.passwordField.getText().toString();
                }
                // If the last digit was just removed, the buffer is empty and the hint reappears
                // with whatever text it already had.
                hinttext_visible(hinttextview, false);
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                savepass();
            }
        });
    }
    /**
     * Appends to the shared buffer and redisplays the whole buffer. The activity argument is not
     * read. Passing "" only redraws the field, which savepass uses to blank it after the first
     * entry.
     */
    public void passwordcode(String paseeword, Activity activity) {
        passset_offscreen = passset_offscreen + paseeword;
        passwordField.setText(passset_offscreen);
    }
    // The first entry is kept, the second one has to confirm it.
    public void savepass() {
    	final String paswwords_s = passwordField.getText().toString();
        // The field mirrors the buffer, so this length is the number of digits entered. Fewer than
        // four falls through to the toasts at the end.
        if (paswwords_s.length() >= 4) {
            // First OK: the entry moves into privouspass and the buffer and field are emptied. The
            // hint then switches to the confirm prompt, because the buffer is empty when
            // hinttext_visible runs. For example, entering 1234 and pressing OK leaves privouspass
            // "1234" and an empty field.
            if (privouspass.equalsIgnoreCase("")) {
                privouspass = passset_offscreen;
                passset_offscreen = "";
                passwordcode("", context);
                hinttext_visible(hinttextview, true);
            } else {
                // On a mismatch, only a toast is shown. privouspass and the typed digits stay, so
                // the user can correct the confirmation and press OK again.
                if (privouspass.equalsIgnoreCase(paswwords_s)) {
                    // This path does not save the password here. It passes the password and lock
                    // type "Password" as extras, and SetLoginGmail stores them once an email is
                    // accepted.
                    if (ISSetpassword.equalsIgnoreCase("YES")) {
                        Intent new_intent = new Intent(context, SetLoginGmail.class);
                        new_intent.putExtra("PASSWORD", paswwords_s);
                        new_intent.putExtra("LOCK_TYPE", "Password");
                        context.startActivity(new_intent);
                        context.finish();
                    } else {
                        // The direct path saves the password and sets LOCKTYPE to false.
                        // SetLoginGmail writes the same flag for a "Password" lock.
                        SavePasswordand_emailid savePasswordand_emailid = new SavePasswordand_emailid(context);
                        savePasswordand_emailid.savePassword(paswwords_s);
                        Saveboolean.savebooleandata(context, "LOCKTYPE", false);
                        MainActivity.full_add(context);
                        try {
                            // Runs only when ForgotPassword holds a live instance. It resets that
                            // instance's code state and timer, closes any open LockOptionActivity,
                            // and calls blockActivity for this app's own package.
                            if (ForgotPassword.forgotPassword != null) {
                                ForgotPassword.forgotPassword.After_codeInter_and_timeup(false);
                                ForgotPassword.forgotPassword.resetcodetimer();
								if (LockOptionActivity.lockOptionActivity != null) {
									LockOptionActivity.lockOptionActivity.finish();
								}
                                ForgotPassword.blockActivity(context.getPackageName(), context);
                            }
                        } catch (NullPointerException e) {

                        }
                        // Only this screen is finished. The next screen, if any, is whatever was
                        // below it in the back stack.
                        context.finish();
                    }

                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.Password_not_match), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // The toast depends on the step. While the hint still shows the initial enter prompt,
            // the user is asked for at least four digits. Once it shows the confirm prompt, a
            // short code is reported as a mismatch.
            if (hinttextview.getText().toString().equalsIgnoreCase(context.getResources().getString(R.string.enterpassword_lockscreen)))
                Toast.makeText(context, context.getResources().getString(R.string.Please_enter_atleast_4_digit), Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(context, context.getResources().getString(R.string.Password_not_match), Toast.LENGTH_SHORT).show();
        }
    }

    private void lock() {

        final String Packagename = context.getIntent().getExtras().getString("PAKAGENAME");
        if (Packagename.equalsIgnoreCase(context.getPackageName())) {
			Intent intent = new Intent(context, SplashScreen.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    /**
     * Every key passes false. Only savepass passes true, right after the first entry has emptied
     * the buffer, so the confirm text is set whenever it is requested.
     */
    private void hinttext_visible(TextView hint, Boolean confirmPrompt) {
        // The hint is hidden while any digit is buffered and shown when the buffer is empty. Its
        // text changes to the confirm prompt only when confirmPrompt is true.
        if (passset_offscreen.length() > 0) {
            hint.setVisibility(View.INVISIBLE);
        } else {
            hint.setVisibility(View.VISIBLE);
            if (confirmPrompt)
                hint.setText(Launcheractivity.getallstring(context, R.string.conformpassword));
        }
    }
}
