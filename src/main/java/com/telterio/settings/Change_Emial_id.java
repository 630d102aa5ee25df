/*
 * The field starts filled with the saved address, so an empty field means either none was saved or
 * the user cleared it. Save checks for an empty value first, then SetLoginGmail.chakeid, and stops
 * at the first failure with a toast. Only an address that passes both is written, and only then
 * does the screen close.
 */
package com.telterio.settings;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.balysv.materialripple.MaterialRippleLayout;
import com.renbeza.loginscreen.SetLoginGmail;
import com.renbeza.security.R;
import com.telterio.applock.KillAllActivity;

/**
 * Settings screen that replaces the saved recovery e-mail, where the reset code is sent.
 */
public class Change_Emial_id extends AppCompatActivity {
    EditText emailid;
    SavePasswordand_emailid savePasswordand_emailid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_emial_id);
        // Handed to KillAllActivity before any view setup; what it does lies in that class.
        KillAllActivity.kill_activity(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.Change_Email_ID));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // This instance is kept for saving; reading uses the static getter.
        savePasswordand_emailid = new SavePasswordand_emailid(this);
        emailid = (EditText) findViewById(R.id.emailid);
        emailid.setText(SavePasswordand_emailid.get_EmailID(this));
        MaterialRippleLayout savebtn = (MaterialRippleLayout) findViewById(R.id.savebtn);
        savebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not trimmed, so spaces reach the checks and the saved value as typed; " " is not
                // empty and goes on to chakeid.
                String email = emailid.getText().toString();
                // The same checks as the first setup's e-mail step.
                if (email.equalsIgnoreCase("")) {
                    Toast.makeText(Change_Emial_id.this, getResources().getString(R.string.Enter_Email_ID), Toast.LENGTH_SHORT).show();
                } else if (!SetLoginGmail.chakeid(email)) {
                    Toast.makeText(Change_Emial_id.this, getResources().getString(R.string.Please_input_valid_id), Toast.LENGTH_SHORT).show();
                } else {
                    // commit writes synchronously before finish, so the new address is in place
                    // for the next reader.
                    savePasswordand_emailid.saveEmail_id(email);
                    Toast.makeText(Change_Emial_id.this, getResources().getString(R.string.Email_changed), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow leaves like back, without saving the field.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
