/*
 * Hosts the PIN keypad for choosing a new password. It reads the ISSETPASSWORD extra, looks up the
 * ten digit views, the OK and clear views, the code field and the hint, and hands them all to one
 * LoginButtonclick instance that handles entry and confirmation. The same extra sets the colours:
 * "YES" uses the login-screen colour for the status bar and background, and any other value uses
 * the status colour and a two-colour background drawable. In LoginButtonclick, "YES" also sends
 * the confirmed code on to SetLoginGmail.
 */
package com.renbeza.loginscreen;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telterio.applock.CustomTextWatcher;
import com.telterio.applock.KillAllActivity;
import com.renbeza.security.R;

public class Setpassword extends AppCompatActivity{
    public static Setpassword setpassword;
    LoginButtonclick loginButtonclick;
    LinearLayout mainlayout;
    EditText pass;
    TextView textViewhint,button0,button1,button2,button3,button4,button5,button6,button7,button8,button9,okbutton;
    ImageView button_cler;
    String ISSetpassword;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setpasswordlayout);
        setpassword = this;
        KillAllActivity.kill_activity(setpassword);
        // ISSetpassword is read only from this extra. actiobar and getids both call
        // equalsIgnoreCase on it, so the extra has to be supplied.
        final Bundle Extras = getIntent().getExtras();
        if (Extras != null) {
            ISSetpassword = Extras.getString("ISSETPASSWORD");
        }
        // The extras are read before actiobar and getids run, because both depend on
        // ISSetpassword.
        actiobar();
        getids();
    }
    @SuppressLint("NewApi")
    private void actiobar() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if(ISSetpassword.equalsIgnoreCase("YES"))
                window.setStatusBarColor(getResources().getColor(R.color.loginscrencolor));
            else
                window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }
    private void getids() {
        mainlayout = (LinearLayout) findViewById(R.id.multiop);
        button0 = (TextView) findViewById(R.id.pin_btn0);
        button1 = (TextView) findViewById(R.id.pin_btn1);
        button2 = (TextView) findViewById(R.id.pin_btn2);
        button3 = (TextView) findViewById(R.id.pin_btn3);
        button4 = (TextView) findViewById(R.id.pin_btn4);
        button5 = (TextView) findViewById(R.id.pin_btn5);
        button6 = (TextView) findViewById(R.id.pin_btn6);
        button7 = (TextView) findViewById(R.id.pin_btn7);
        button8 = (TextView) findViewById(R.id.pin_btn8);
        button9 = (TextView) findViewById(R.id.pin_btn9);
        okbutton = (TextView) findViewById(R.id.okbtn);
        button_cler = (ImageView) findViewById(R.id.number_button_clear);
        pass = (EditText) findViewById(R.id.passcode);
        textViewhint = (TextView) findViewById(R.id.textViewhint);
        pass.setTransformationMethod(new CustomTextWatcher());
        textViewhint.setSelected(true);
        loginButtonclick = new LoginButtonclick();
        // The wiring call must come after every view is found, because it attaches listeners
        // directly to them and clears the shared digit buffers. "Changepincode" is stored as that
        // instance's activityuNmae.
        loginButtonclick.LoginButtonclick(button0,button1,button2,button3,button4,button5,button6,button7,button8,button9,button_cler,pass,this,"Changepincode",textViewhint,okbutton,ISSetpassword);
        // "YES" gives a flat login-screen background, and any other value uses the two-colour
        // drawable, matching the status bar choice made in actiobar.
        if(ISSetpassword.equalsIgnoreCase("YES"))
            mainlayout.setBackgroundColor(getResources().getColor(R.color.loginscrencolor));
        else
            mainlayout.setBackgroundResource(R.drawable.twocolorbg);
    }
}
