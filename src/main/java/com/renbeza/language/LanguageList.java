/*
 * Shows the language names as a single-choice list with the saved position checked. A tap saves
 * that position and the code at the same index of R.array.language_codes, shows the next-launch
 * message and closes the screen. The two arrays are read in parallel, so they must keep the same
 * length and order; a position past the end of the codes array would throw. languageList holds the
 * running instance.
 */
package com.renbeza.language;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.renbeza.security.R;
import com.telterio.settings.Settings;
import com.telterio.applock.KillAllActivity;
import com.telterio.applock.Saveboolean;

/**
 * The app's language. Position 0 follows the device; the others carry the code that
 * Launcheractivity.Change_language_app turns into a locale at the next launch.
 */
public class LanguageList extends AppCompatActivity {

    public static LanguageList languageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.languagelist);
        languageList = this;
        KillAllActivity.kill_activity(languageList);
        Settings.actiobar(this, R.drawable.languageicon, R.string.st_language);

        final String[] codes = getResources().getStringArray(R.array.language_codes);
        ListView listView = (ListView) findViewById(R.id.languagelist);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice,
                getResources().getStringArray(R.array.language_names)));
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // The saved position is used directly as a list index, so it stays valid only while the
        // names array keeps its order.
        listView.setItemChecked(Saveboolean.get_lan_possition(this), true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Saveboolean.save_lan_possition(LanguageList.this, position);
                Saveboolean.save_language(LanguageList.this, codes[position]);
                Toast.makeText(LanguageList.this, getString(R.string.st_language_next_launch), Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's home arrow acts like Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
