/*
 * On yes, the picture is deleted from the database by name and then from the static lists of
 * CalassicTheams, and the grid adapter is rebuilt. No only dismisses. The position given must be
 * the picture's index in gridArray, which counts the built-in themes first.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renbeza.security.R;
import com.telterio.theam.CalassicTheams;
import com.telterio.theam.DataBaseImage;

/**
 * Asks before deleting one of the user's own wallpaper pictures. Yes removes it from DataBaseImage
 * and from the CalassicTheams grid at the given position.
 */
public class photoTheamDelete extends Dialog {
    Activity activity;
    String imagename;
    /**
     * Index in CalassicTheams.gridArray, where user pictures follow the built-in theme drawables,
     * so it is at least theamdraeable.length.
     */
    int possition;

    public photoTheamDelete(Activity activity, String imagename, int possition) {
        super(activity);
        this.activity = activity;
        this.imagename = imagename;
        this.possition = possition;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phototheamdelete);

        TextView yes = (TextView) findViewById(R.id.deleteyes);
        TextView no = (TextView) findViewById(R.id.deleteno);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DataBaseImage(activity).deleteimage(imagename);
                // gridArray goes first so both lists drop the same picture before the adapter is
                // rebuilt from them.
                CalassicTheams.gridArray.remove(possition);
                // saveimage holds only the user pictures, so the grid index is shifted back by the
                // number of built-in themes; with 10 built-in themes, grid position 12 removes
                // saveimage entry 2.
                CalassicTheams.saveimage.remove(possition - CalassicTheams.theamdraeable.length);
                CalassicTheams.oneFragment.setadpter();
                dismiss();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
