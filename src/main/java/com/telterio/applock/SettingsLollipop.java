package com.telterio.applock;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renbeza.security.R;

/**
 * A see-through guide shown over the system's usage-access list: it says which entry to turn on.
 * Its button closes it and leaves the list in front.
 */
public class SettingsLollipop extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settingslollipop);
        TextView guidetext = (TextView) findViewById(R.id.guidetext);
        guidetext.setText(getResources().getString(R.string.usage_access_guide, getResources().getString(R.string.app_name)));
        findViewById(R.id.gotit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
