/*
 * Provides the wizard's login page, which collects a password, its confirmation and an email
 * address. The email field is prefilled from the device accounts. The three fields and the
 * activity context are stored statically, so HelpMainActivity's done button can call the static
 * ispasswordmatched. That method checks the inputs in a fixed order and shows a toast for the
 * first failure. When every check passes, it saves the email and password through
 * SavePasswordand_emailid and starts MainActivity.
 */
package com.evvalin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.telterio.navation.MainActivity;
import com.telterio.navation.PermationChake;
import com.telterio.settings.SavePasswordand_emailid;
import com.renbeza.security.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginScreen extends Fragment {
   /**
    * Set in onCreateView, so ispasswordmatched must not be called before a LoginScreen view
    * exists.
    */
   private static EditText epass,cpss,emailid;

   public static String pass;
    public static String emailid_get;


    /**
     * Activity context used for toasts, for saving and for starting MainActivity.
     */
    static Context loginScreen;

   int wizard_page_position;
    private int ACCOUNT_PERMISSION_CODE = 23;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.loginpassword, container, false);
        PermationChake permationChake = new PermationChake();
        // Asks for account access when it is missing. get_Current_email_id runs just after,
        // whatever the answer.
        if (!permationChake.isAccount(getActivity())) {
            permationChake.requestAccount(getActivity(), ACCOUNT_PERMISSION_CODE);

        }
        epass = (EditText) view.findViewById(R.id.enterpass);
        cpss = (EditText) view.findViewById(R.id.reenterpass);
        emailid=(EditText) view.findViewById(R.id.emailid);
        emailid.setText(get_Current_email_id());

        loginScreen=getActivity();


      return view;
    }



    public static boolean ispasswordmatched()
    {
        boolean succes=false;
        pass=epass.getText().toString();
        emailid_get=emailid.getText().toString();
        String confrmpss=cpss.getText().toString();
        // Checks run in order: password given, email given, email format, password length,
        // confirmation match.
        if (!pass.equalsIgnoreCase(""))
        {
            if (!emailid_get.equalsIgnoreCase(""))
            {
               if (chakeid(emailid_get))
               {
                 // Length above 3 means at least 4 characters of any kind: "abc" fails, "abcd"
                 // passes.
                 if (pass.length()>3)
                 {
                     // The comparison ignores case, so "Abcd" and "aBCD" count as equal.
                     if (pass.equalsIgnoreCase(confrmpss))
                     {
                         SavePasswordand_emailid savePasswordand_emailid =new SavePasswordand_emailid(loginScreen);
                         savePasswordand_emailid.saveEmail_id(emailid_get);
                         savePasswordand_emailid.savePassword(pass);


                         Intent intent=new Intent(loginScreen,MainActivity.class);
                         loginScreen.startActivity(intent);
                         succes=true;
                     }
                     else {
                         Toast.makeText(loginScreen,"Password not match", Toast.LENGTH_SHORT).show();
                     }

                 }
                 else {
                     Toast.makeText(loginScreen,"Please enter at-least 4 digit pin code.", Toast.LENGTH_SHORT).show();
                 }

               }
               else {
                   Toast.makeText(loginScreen,"Enter valid email id", Toast.LENGTH_SHORT).show();
               }

            }
            else
            {
                Toast.makeText(loginScreen,"Enter email id", Toast.LENGTH_SHORT).show();
            }



        }
        else
        {
            Toast.makeText(loginScreen,"Enter password", Toast.LENGTH_SHORT).show();
        }
        return succes;
    }
    public static boolean chakeid(final String gmail) {

        final String EMAIL_PATTERN = "^[_A-Za-z0-9+-]+(\\.[_A-Za-z0-9+-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$";

        Pattern pattern = Pattern.compile(EMAIL_PATTERN);
        Matcher matcher = pattern.matcher(gmail);
        return matcher.matches();
    }

    private String get_Current_email_id() {
        String email = "";
        Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        AccountManager accountManager = AccountManager.get(getActivity());
        // Keeps the last account whose name is an email address. If no account matches, it returns
        // an empty string.
        Account[] accounts = accountManager.getAccounts();
        for (Account account : accounts) {
            if (emailPattern.matcher(account.name).matches()) {
                email = account.name;
                System.out.println("");

            }
        }
        return email;
    }

    public void onResume()
    {
        // Refreshes the prefill on each resume, so access granted or an account added meanwhile is
        // picked up.
        emailid.setText(get_Current_email_id());
        super.onResume();
    }


}
