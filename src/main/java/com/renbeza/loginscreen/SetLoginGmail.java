/*
 * Asks for a recovery email before a new lock is stored. It receives the chosen password and lock
 * type as extras. It fills the email field from device accounts when permationChake.isAccount
 * reports access, and otherwise offers the account picker or a permission dialog. On save it
 * validates the address, stores the password and LOCKTYPE flag that match the lock type, then the
 * email, opens MainActivity, and finishes both itself and Launcheractivity.
 */
package com.renbeza.loginscreen;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.gms.common.AccountPicker;
import com.telterio.applock.KillAllActivity;
import com.telterio.applock.Saveboolean;
import com.telterio.dilog.Account_Permation_Dialog;
import com.telterio.navation.MainActivity;
import com.telterio.navation.PermationChake;
import com.telterio.settings.SavePasswordand_emailid;
import com.renbeza.security.R;
import com.sm.mallowpattnerlock.SampleSetPatternActivity;

import java.util.regex.Pattern;

public class SetLoginGmail extends AppCompatActivity{
	String locktype;
	private EditText emailid;
	MaterialRippleLayout saveemail;
	String password = "";
	/**
	 * Set when the account picker returns RESULT_CANCELED. It stops onResume from reopening the
	 * picker for the rest of this activity's life.
	 */
	boolean isassountcancel = false;
	SavePasswordand_emailid savePasswordand_emailid;
	PermationChake permationChake;
	/**
	 * Assigned in onCreate and used as the context for saving, toasts and dialogs.
	 */
	public static SetLoginGmail setLoginGmail;
	Account_Permation_Dialog account_Permation_Dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setlogingmailid);
		setLoginGmail = this;
		KillAllActivity.kill_activity(setLoginGmail);
		permationChake = new PermationChake();
		savePasswordand_emailid = new SavePasswordand_emailid(setLoginGmail);
		final Bundle Extras = getIntent().getExtras();
		if (Extras != null) {
			password = Extras.getString("PASSWORD");
			locktype = Extras.getString("LOCK_TYPE");
		}

		actiobar();
		getids();
	}

	@SuppressLint("NewApi")
	private void  actiobar() {
		// The status bar colour is set only on API levels above KITKAT.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			Window window = getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(getResources().getColor(R.color.loginscrencolor));
		}
	}

	private void getids() {
		saveemail = (MaterialRippleLayout) findViewById(R.id.savebtn);
		emailid = (EditText) findViewById(R.id.emailid);
		 emailid.setText(get_Current_email_id());
		emailid.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
					// Focusing the email field shows the permission dialog only when account
					// access is missing and the don't-ask flag has not been saved.
					if (hasFocus) {
					if (!permationChake.isAccount(SetLoginGmail.this) && !Saveboolean.getbooleandata(SetLoginGmail.this,"DONT_ASK_AGAIN_ACCOUNT_PERMATION"))
						Permation__dialog();
				}
			}
		});
		saveemail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final String email = emailid.getText().toString();
				if (!email.equalsIgnoreCase("")) {
					if (chakeid(email)) {
						// The lock type picks the store and the flag: "Password" goes through
						// SavePasswordand_emailid with LOCKTYPE false, and "Pattern" goes through
						// SampleSetPatternActivity with LOCKTYPE true. Any other type saves only
						// the email.
						if(locktype.equalsIgnoreCase("Password"))
						{
							savePasswordand_emailid.savePassword(password);
							Saveboolean.savebooleandata(setLoginGmail,"LOCKTYPE",false);
						}else if(locktype.equalsIgnoreCase("Pattern"))
						{
							SampleSetPatternActivity.savePassword(password,setLoginGmail);
							Saveboolean.savebooleandata(setLoginGmail,"LOCKTYPE",true);
						}
						savePasswordand_emailid.saveEmail_id(email);

						Intent new_intent = new Intent(SetLoginGmail.this, MainActivity.class);
						startActivity(new_intent);
						finish();
						// This finishes the Launcheractivity instance held in its static field, so
						// the next screen is MainActivity alone.
						Launcheractivity.launcheractivity.finish();
					} else
						Toast.makeText(setLoginGmail, setLoginGmail.getResources().getString(R.string.Please_input_valid_id), Toast.LENGTH_SHORT).show();
				} else
					Toast.makeText(setLoginGmail, setLoginGmail.getResources().getString(R.string.Enter_Email_ID), Toast.LENGTH_SHORT).show();
			}
		});
	}


	/**
	 * The text must be a local part of letters, digits, _, + or - (optionally in dot-separated
	 * groups), then @, then domain labels, ending in a dot and two or more letters. A domain whose
	 * last label is a single letter fails.
	 */
	public static boolean chakeid(String email) {
		String emailPattern = "^[_A-Za-z0-9+-]+(\\.[_A-Za-z0-9+-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$";
		if (Pattern.matches(emailPattern, email))
			return true;
		else
			return false;

	}
	private void Permation__dialog() {
		account_Permation_Dialog = new Account_Permation_Dialog(setLoginGmail);
		account_Permation_Dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		account_Permation_Dialog.show();
		account_Permation_Dialog.setCanceledOnTouchOutside(false);
		account_Permation_Dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

	}
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {


		// Only request code 12 is handled. On a denial where the system will no longer show a
		// rationale, the dialog's button text is updated and the don't-ask flag is saved, which
		// keeps the focus listener from reopening the dialog.
		if (requestCode == 12) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){

			} else
				if (!(ActivityCompat.shouldShowRequestPermissionRationale(setLoginGmail,
					Manifest.permission.GET_ACCOUNTS))){
				account_Permation_Dialog.update_button_text();
				Saveboolean.savebooleandata(setLoginGmail,"DONT_ASK_AGAIN_ACCOUNT_PERMATION",true);
			}
		}
	}

	/**
	 * Scans every device account and keeps the last name that matches Patterns.EMAIL_ADDRESS. It
	 * returns "" when access is missing or no name matches.
	 */
	private String get_Current_email_id() {
		String email = "";
		if (permationChake.isAccount(setLoginGmail)) {
			final Pattern EMAIL_ADDRESS_PATTERN = Patterns.EMAIL_ADDRESS;
			AccountManager am = AccountManager.get(setLoginGmail);
			Account[] accounts = am.getAccounts();

			for (Account account : accounts) {
				if (EMAIL_ADDRESS_PATTERN.matcher(account.name).matches()) {
					email = account.name;
					System.out.println("");
				}
			}
		}
		return email;
	}

	@Override
	public void onResume() {
		// An empty field is filled from the device accounts; an address already there (typed or
		// chosen in the account picker) stays.
		if (emailid.getText().toString().equalsIgnoreCase(""))
			emailid.setText(get_Current_email_id());
		// The picker opens only if it has not been cancelled before, access exists but no account
		// email was found, and the field is still empty.
		if (!isassountcancel) {
			if(get_Current_email_id().equalsIgnoreCase("") && permationChake.isAccount(setLoginGmail))

				if (emailid.getText().toString().equalsIgnoreCase("") )
					pickUserAccount();
		}
		super.onResume();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 121 is the request code that pickUserAccount passes to startActivityForResult.
		if (requestCode == 121) {
			// Make sure the request was successful
			if (resultCode == RESULT_OK) {
				String accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
				emailid.setText(accountName);

			} else if (resultCode == RESULT_CANCELED) {
				isassountcancel = true;
			}
		}
	}

	public void pickUserAccount() {
		// The picker lists only accounts of these two types.
		String[] accountTypes = new String[]{"com.google", "com.google.android.legacyimap"};
		try {
			// If no activity can handle the picker intent, the exception is ignored and the field
			// stays empty.
			Intent intent = AccountPicker.newChooseAccountIntent(null, null,
					accountTypes, false, null, null, null, null);
			startActivityForResult(intent, 121);
		}
		catch (ActivityNotFoundException e){}

	}

}
