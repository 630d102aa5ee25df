/*
 * isforce is fixed at construction and read once in onCreate, where it sets cancelability and
 * hides the later button. A forced dialog can therefore be left only through update, which opens
 * the store page via Rate_Share_Moreapps.reteapp and then dismisses.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renbeza.security.R;
import com.telterio.settings.Rate_Share_Moreapps;

/**
 * Tells that a newer version is out; its button opens the app's store page. A forced update
 * cannot be cancelled and has no "later" button.
 */
public class UdateDialog extends Dialog {
    Activity activity;
    boolean isforce;

    public UdateDialog(Activity activity, boolean isforce) {
        super(activity);
        this.activity = activity;
        this.isforce = isforce;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.updatedilog);
        // With isforce true, the back key no longer closes the dialog.
        setCancelable(!isforce);

        TextView update = (TextView) findViewById(R.id.updatenow);
        TextView later = (TextView) findViewById(R.id.updatelater);
        later.setVisibility(isforce ? View.GONE : View.VISIBLE);
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store link opens before dismiss runs. If no app handles it, reteapp shows a
                // toast and the dialog still closes.
                Rate_Share_Moreapps.reteapp(activity);
                dismiss();
            }
        });
        later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
