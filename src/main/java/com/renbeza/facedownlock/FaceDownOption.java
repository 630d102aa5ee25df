/*
 * Shows a radio-style dialog that chooses what face-down does: option 1, 2 or 3, each marked by
 * image views t1 to t3. On open, the option stored by Saveboolean.get_option_fd is pre-checked.
 * Tapping a row only moves the mark and op_select, and nothing is applied until OK. On OK, option
 * 1 is saved directly and the settings list is rebuilt. Option 2 opens AllAppListDilog with the
 * launcher apps, which saves the pick itself. Option 3 opens Websiteurldilog. Cancel dismisses
 * without changes.
 */
package com.renbeza.facedownlock;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telterio.applock.Saveboolean;
import com.telterio.navation.MainActivity;
import com.renbeza.security.R;

import java.util.ArrayList;
import java.util.List;

public class FaceDownOption extends Dialog implements View.OnClickListener {

    public Activity activity;
    public Dialog d;
    public TextView deletText, renameText, moveText, okbtn, cancelbtn;
    public RelativeLayout Clickdelet, Clickrename, Clickmove;
    ImageView t1, t2, t3;
    /**
     * 0 means no choice; 1 to 3 match the rows. It stays 0 if the stored option is none of 1 to 3,
     * and OK then only shows a toast.
     */
    int op_select = 0;

    public FaceDownOption(Activity a) {
        super(a);
        this.activity = a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.face_down_option);
        deletText = (TextView) findViewById(R.id.Deletefolder);
        renameText = (TextView) findViewById(R.id.renamefolder);
        moveText = (TextView) findViewById(R.id.movefolder);
        okbtn = (TextView) findViewById(R.id.okbtn);
        cancelbtn = (TextView) findViewById(R.id.cancelbtn);
        Clickdelet = (RelativeLayout) findViewById(R.id.deletelayout);
        Clickrename = (RelativeLayout) findViewById(R.id.renamelayout);
        Clickmove = (RelativeLayout) findViewById(R.id.movelayout);
        t1 = (ImageView) findViewById(R.id.t1);
        t2 = (ImageView) findViewById(R.id.t2);
        t3 = (ImageView) findViewById(R.id.t3);
        Clickdelet.setOnClickListener(this);
        Clickrename.setOnClickListener(this);
        Clickmove.setOnClickListener(this);
        okbtn.setOnClickListener(this);
        cancelbtn.setOnClickListener(this);
        // Only the stored row gets the checked drawable here; the other two keep the image the
        // layout gives them.
        Drawable checked = activity.getResources().getDrawable(
                R.drawable.abc_btn_radio_to_on_mtrl_015);
        if (Saveboolean.get_option_fd(activity) == 1) {
            t1.setImageDrawable(checked);
            op_select = 1;
        } else if (Saveboolean.get_option_fd(activity) == 2) {
            t2.setImageDrawable(checked);
            op_select = 2;
        } else if (Saveboolean.get_option_fd(activity) == 3) {
            t3.setImageDrawable(checked);
            op_select = 3;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelbtn:
                dismiss();
                break;
            case R.id.deletelayout:
                changbuttoncolor(1);
                break;
            case R.id.renamelayout:
                changbuttoncolor(2);
                break;
            case R.id.movelayout:
                changbuttoncolor(3);
                break;
            // The follow-up action, which may open another dialog, runs before this dialog is
            // dismissed.
            case R.id.okbtn:
                if (op_select != 0) {
                    okbuttonclick(op_select);
                    dismiss();
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.choose_your_version), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the launcher package list on every call. requestFeature comes before show because
     * Android requires window features to be requested before the content view is set, which
     * happens in the dialog's onCreate during show.
     */
    private void open_another_app() {
        AllAppListDilog cdd = new AllAppListDilog(activity, GetInstalledAppList());
        cdd.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        cdd.show();
        // Applied after show, so the new dialog's window is already created and drawn with a
        // transparent background.
        cdd.setCanceledOnTouchOutside(false);
        cdd.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    private void open_website() {
        Websiteurldilog cdd = new Websiteurldilog(activity);
        cdd.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        cdd.show();
        cdd.setCanceledOnTouchOutside(false);
        cdd.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    /**
     * Resets all three marks to unchecked, then checks the chosen one, so exactly one row is
     * marked for 1 to 3. The value is stored in op_select even if no row matched.
     */
    private void changbuttoncolor(int selected) {
        Drawable nor = activity.getResources().getDrawable(
                R.drawable.abc_btn_radio_to_on_mtrl_000);
        Drawable cs = activity.getResources().getDrawable(
                R.drawable.abc_btn_radio_to_on_mtrl_015);
        t1.setImageDrawable(nor);
        t2.setImageDrawable(nor);
        t3.setImageDrawable(nor);
        if (selected == 1) {
            t1.setImageDrawable(cs);
        } else if (selected == 2) {
            t2.setImageDrawable(cs);
        } else if (selected == 3) {
            t3.setImageDrawable(cs);
        }
        op_select = selected;
    }

    /**
     * METHOD: USED TO GET THE LIST OF INSTALLED APP LIST IN DEVICE
     *
     * @return list of applications
     */
    private ArrayList<String> GetInstalledAppList() {
        ArrayList<String> Apps = new ArrayList<String>();
        // Matches MAIN/LAUNCHER activities, so only apps with a launcher entry are listed, not
        // every installed package.
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        final PackageManager pm = activity.getPackageManager();
        List<ResolveInfo> apps = pm.queryIntentActivities(intent, 0);
        int length = apps.size();
        System.out.println("length=" + length);
        // Package names are added without removing duplicates, so an app with two launcher
        // activities appears twice in the dialog.
        for (int i = 0; i < length; i++) {
            String app_pkg_name = apps.get(i).activityInfo.packageName;
            Apps.add(app_pkg_name);
        }
        return Apps;
    }

    /**
     * Only option 1 is saved here; for options 2 and 3 the stored option stays as it was until the
     * follow-up dialog saves a choice.
     */
    private void okbuttonclick(int optionselect) {
        if (optionselect == 1) {
            Saveboolean.save_option_fd(activity, 1);
            if (FaceDownSettings.faceDownSettings != null) {
                FaceDownSettings.faceDownSettings.Setadpter();
            }
            MainActivity.full_add(activity);
        } else if (optionselect == 2) {
            open_another_app();
        } else if (optionselect == 3) {
            open_website();
        }
    }
}
