/*
 * Binds the four fixed rows of the face-down settings list to one shared row layout, and chooses
 * for each position which of the button, switch and icon is visible. Row 0 shows a white button
 * labelled with the feature title. Row 1 shows a switch that mirrors the "FACEDOWNLOCK_ACTIVE"
 * flag kept by Saveboolean. Rows 1 to 3 show an icon from upbg. A tap goes through
 * Recyleviewclick, which acts only on the tapped position. The list handed in must keep this order
 * and have at most four items, because upbg[position] is read for every row.
 */
package com.renbeza.facedownlock;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.applock.Saveboolean;
import com.telterio.navation.MainActivity;
import com.mivino.perchestoutrial.FacedownLock_Tutorial;
import com.renbeza.security.R;

import java.util.List;

public class AdpterFcaeDownLock extends RecyclerView.Adapter<AdpterFcaeDownLock.MyViewHolder> {

    private List<FaceDown_Settinf_iteams> moviesList;
    Activity activity;
    /**
     * Icons indexed directly by row position; entry 0 is set too, but row 0 keeps its icon view
     * hidden.
     */
    int[] upbg = {R.drawable.facedownlock, R.drawable.facedownlock, R.drawable.facedownaction, R.drawable.helpmv};

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, genre;
        Button button1;
        MaterialRippleLayout layoutRipple;
        SwitchCompat switchbutton;
        ImageView lineimageview;
        ImageView texticon;

        /**
         * Button, switch and icon start invisible; onBindViewHolder turns on only the ones the
         * row's position needs.
         */
        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.txtTitle);
            genre = (TextView) view.findViewById(R.id.discrption);
            button1 = (Button) view.findViewById(R.id.button1);
            button1.setVisibility(View.INVISIBLE);
            switchbutton = (SwitchCompat) view.findViewById(R.id.settingcheckbox);
            switchbutton.setVisibility(View.INVISIBLE);
            lineimageview = (ImageView) view.findViewById(R.id.lineimageview);
            texticon = (ImageView) view.findViewById(R.id.imageView1);
            texticon.setVisibility(View.INVISIBLE);
            layoutRipple = (MaterialRippleLayout) view.findViewById(R.id.layout_item);
            // When the static MainActivity.height is 900 or less (for example 854), the switch is
            // shrunk to 45 wide and 25 high.
            if (MainActivity.height <= 900) {
                switchbutton.setSwitchMinWidth(45);
                switchbutton.setWidth(45);
                switchbutton.setHeight(25);
            }
        }
    }


    public AdpterFcaeDownLock(List<FaceDown_Settinf_iteams> moviesList, Activity activity) {
        this.moviesList = moviesList;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.break_in_setting_iteam, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        FaceDown_Settinf_iteams movie = moviesList.get(position);
        holder.title.setText(movie.getTitle());
        // Descriptions of 60 characters or more are cut to their first 55 plus "...", so a
        // 70-character text shows as 58 characters.
        if (movie.getGenre().length() < 60) {
            holder.genre.setText(movie.getGenre());
        } else {
            holder.genre.setText(movie.getGenre().substring(0, 55) + "...");
        }
        // Visibility is set in both branches because holders are recycled; a holder that showed
        // the switch for row 1 would otherwise keep it when rebound to another row.
        if (position == 1) {
            holder.switchbutton.setVisibility(View.VISIBLE);
            setchaked_unchaked(position, holder);
        } else {
            holder.switchbutton.setVisibility(View.INVISIBLE);
        }
        if (position == 0) {
            holder.button1.setVisibility(View.VISIBLE);
            holder.button1.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.button1.setText("      " + activity.getResources().getString(R.string.Facedownlock_Utext));
            holder.texticon.setVisibility(View.INVISIBLE);
        } else {
            holder.texticon.setVisibility(View.VISIBLE);
            holder.button1.setVisibility(View.INVISIBLE);
        }
        // Runs for every row, including row 0, whose icon view stays hidden.
        holder.texticon.setImageResource(upbg[position]);
        // The divider line is hidden only under the last row, position 3.
        linevisibility(position, holder.lineimageview);
        Recyleviewclick(holder.layoutRipple, position, holder.switchbutton);
    }

    @Override
    public int getItemCount() {
        return moviesList.size();
    }

    /**
     * Checks the switch only when called for position 1 and the stored flag is true; in every
     * other case the switch is unchecked.
     */
    private void setchaked_unchaked(int pos, MyViewHolder holder) {
        if (pos == 1 && Saveboolean.getbooleandata(activity, "FACEDOWNLOCK_ACTIVE")) {
            holder.switchbutton.setChecked(true);
        } else {
            holder.switchbutton.setChecked(false);
        }
    }

    private void linevisibility(int pos, ImageView lineimageview) {
        if (pos == 3) {
            lineimageview.setVisibility(View.INVISIBLE);
        } else {
            lineimageview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A new listener replaces the old one on each bind, capturing that bind's position and switch.
     * Taps on row 0 do nothing.
     */
    private void Recyleviewclick(MaterialRippleLayout layoutitem, final int possition, final SwitchCompat switchbutton) {
        layoutitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (possition == 0) {

                } else if (possition == 1) {
                    // The new value is the negation of the stored flag, not of the switch's shown
                    // state, so the saved preference decides what a tap turns it into.
                    boolean chaked = !Saveboolean.getbooleandata(activity, "FACEDOWNLOCK_ACTIVE");
                    switchbutton.setChecked(chaked);
                    Saveboolean.savebooleandata(activity, "FACEDOWNLOCK_ACTIVE", chaked);
                    // Built with the activity after the flag has been saved; the instance is not
                    // kept.
                    new MotionControlService(activity);
                } else if (possition == 2) {
                    // Depends on the static FaceDownSettings.faceDownSettings, which
                    // FaceDownSettings assigns in its onCreate.
                    FaceDownSettings.faceDownSettings.optiondilog();
                } else if (possition == 3) {
                    Intent intent = new Intent(activity, FacedownLock_Tutorial.class);
                    activity.startActivity(intent);
                }
            }
        });
    }

}
