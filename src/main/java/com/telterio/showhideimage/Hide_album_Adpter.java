/*
 * Shows hidden-image albums as grid or list cards in a RecyclerView. Each data row is a String
 * array: index 0 is the display name and index 1 is the folder key used to query the hide,
 * cover-photo and password databases. Binding picks a cover image and shows the folder's image
 * count. Password-protected folders that are not yet opened show a lock placeholder and a zero
 * count instead. The option button forwards to the static activity instance chosen by the stored
 * activity name, and item clicks and long clicks reach the constructor's ClickListener through
 * ViewHolder.
 */
package com.telterio.showhideimage;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.easyandroidanimations.library.ScaleInAnimation;
import com.telterio.allarrylist.CoverPhoto_DataBase;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.FolderPasswordDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.Utility;
import com.renbeza.security.R;

import java.io.File;
import java.util.ArrayList;

public class Hide_album_Adpter extends SelectableAdapter<Hide_album_Adpter.ViewHolder> {

    Hide_and_Unhide_DB hide_and_Unhide_DB;
    /**
     * Static so the static ViewHolder can read it; each new adapter overwrites it for every
     * existing instance.
     */
    private static Context mContext;
    CoverPhoto_DataBase coverPhoto_DataBase;
    private ArrayList<String[]> data;
    private LayoutInflater mLayoutInflater;
    RecyclerView mrecyclerView;
    private ViewHolder.ClickListener clickListener;
    FolderNmaeDatabase folderNmaeDatabase;
    FolderPasswordDatabase folderPasswordDatabase;
    /**
     * Static like mContext: the animation flag and activity name come from whichever adapter was
     * constructed last.
     */
    static boolean isanimationstart;
  static   String isctivity;
    /**
     * True inflates the grid card layout, false the list card layout.
     */
    boolean isapply_l = false;

    /**
     * The animate and activityname arguments go into static fields, so they must be set before any
     * ViewHolder is built.
     */
    public Hide_album_Adpter(Context context, ArrayList<String[]> alldata, boolean apply_l, RecyclerView autorecylerview, ViewHolder.ClickListener clickListener, boolean animate, String activityname) {
        mContext = context;
        isapply_l = apply_l;
        data = alldata;
        mrecyclerView = autorecylerview;
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(mContext);
        coverPhoto_DataBase = new CoverPhoto_DataBase(mContext);
        this.clickListener = clickListener;
        isanimationstart = animate;
        folderNmaeDatabase = new FolderNmaeDatabase(mContext);
        folderPasswordDatabase = new FolderPasswordDatabase(mContext);
        isctivity = activityname;
    }

    @Override
    public Hide_album_Adpter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        mLayoutInflater = LayoutInflater.from(mContext);
        View v;
        if (isapply_l) {
            v = mLayoutInflater.inflate(R.layout.album_grid_iteam, parent, false);
        } else {
            v = mLayoutInflater.inflate(R.layout.album_list_iteam, parent, false);
        }

        v.setOnClickListener(new RecyclerView_click());
        return new ViewHolder(v, clickListener);
    }


    @Override
    public void onBindViewHolder(final Hide_album_Adpter.ViewHolder holder, final int position) {
        // Index 0 is the shown name, index 1 the folder key passed to every database lookup below.
        String[] strAlbum = data.get(position);
        // Fallback cover taken from the hidden-image records; a chosen cover photo may replace it
        // below.
        String imgAlbum = hide_and_Unhide_DB.getcoverpic("image", strAlbum[1]);
        String albumname = strAlbum[0];
        // Names longer than 20 characters are cut to 18 plus "...", so a 25-character name is
        // shown as 21 characters.
        if (albumname.length() > 20) {
            albumname = albumname.substring(0, 18) + "...";
        }
        // A folder counts as locked when its stored password is not the string "null" and
        // Utility.isPassword_give_alreay returns false for it; locked folders show a count of 0.
        if (!(folderPasswordDatabase.ispassword(strAlbum[1]).equalsIgnoreCase("null")) && !(Utility.isPassword_give_alreay(strAlbum[1]))) {
            holder.albumName.setText(albumname + "\n0");
        } else {
            // The count comes from a static field on Hide_and_Unhide_DB, not from this row's data.
            holder.albumName.setText(albumname + "\n" + Hide_and_Unhide_DB.image_number_in_folder);
        }
        ArrayList<String[]> cover_path = coverPhoto_DataBase.get_coverpic("image", strAlbum[1]);
        String image_cover = "null";

        // Only the first cover-photo entry is used; with none, image_cover stays "null".
        if (cover_path.size() > 0) {
            String[] cover = cover_path.get(0);
            image_cover = cover[1];
        }
        // The chosen cover replaces the fallback only if it is set and its file still exists on
        // disk.
        if (!(image_cover.equalsIgnoreCase("null")) && (new File(image_cover).exists())) {
            imgAlbum = image_cover;
        }

        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(holder.setimage);

        // Same lock test as above; loading an empty file path leaves the folderlock placeholder
        // visible.
        if ((!(folderPasswordDatabase.ispassword(strAlbum[1]).equalsIgnoreCase("null")) && !(Utility.isPassword_give_alreay(strAlbum[1])))) {
            Glide.with(mContext)
                    .load(Uri.fromFile(new File("")).toString())
                    .centerCrop()
                    .placeholder(R.drawable.folderlock)
                    .into(imageViewTarget);
        } else {
            // The original path decides GIF handling, while the stored file at imgAlbum is what
            // gets loaded.
            String renamePath = hide_and_Unhide_DB.ge_image_orignal("image", imgAlbum);
            if (Utility.IsGiffile(new File(renamePath))) {
                // GIFs load without centerCrop; other images are center-cropped.
                Glide.with(mContext)
                        .load(Uri.fromFile(new File(imgAlbum)).toString())
                        .placeholder(R.drawable.limage)
                        .into(imageViewTarget);
            } else {
                Glide.with(mContext)
                        .load(Uri.fromFile(new File(imgAlbum)).toString())
                        .placeholder(R.drawable.limage)
                        .centerCrop()
                        .into(imageViewTarget);
            }
        }
        // When the flag is set, the scale-in animation runs on every bind, including rebinds while
        // scrolling.
        if (isanimationstart) {
            new ScaleInAnimation(holder.itemView).animate();
        }
        holder.optionmenubutton.setVisibility(View.VISIBLE);
        // The position is the one captured at bind time; the dialog call is skipped when the
        // matching static activity reference is null.
        holder.optionmenubutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isctivity.equalsIgnoreCase("MenuScreen")) {
                    if (MenuScreen.hide_ImageAlbumActivity != null) {
                        MenuScreen.hide_ImageAlbumActivity.option_dilog_Call(position);
                    }
                } else {
                    if (Hide_ImageAlbumActivity.hide_ImageAlbumActivity != null) {
                        Hide_ImageAlbumActivity.hide_ImageAlbumActivity.option_dilog_Call(position);
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Reads the adapter's static mContext and isctivity, so an adapter must have been constructed
     * before any holder is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private TextView albumName;
        private ClickListener listener;
        ImageView imagebg, setimage, optionmenubutton;
        MaterialRippleLayout optionRapple;

        public ViewHolder(View v, ViewHolder.ClickListener listener) {
            super(v);
            this.listener = listener;
            albumName = (TextView) v.findViewById(R.id.list_gallery_album_tv_albumname);
            imagebg = (ImageView) v.findViewById(R.id.transimage);
            setimage = (ImageView) v.findViewById(R.id.albumimage);
            optionmenubutton = (ImageView) v.findViewById(R.id.optionmenubutton);
            optionRapple = (MaterialRippleLayout) v.findViewById(R.id.ripple);
            imagebg.setImageResource(R.drawable.imagecard);
            v.setOnClickListener(this);
            v.setOnLongClickListener(this);

            // MenuScreen cards use the first-screen sizing helpers for text margin, images and
            // option button.
            if (isctivity.equalsIgnoreCase("MenuScreen")) {
                Utility.setimageview_textmargime_firstscreen(albumName, mContext);
                Utility.setimageview_firstscreen(imagebg, setimage);
                Utility.setOptionButoon_po_firstscreen(optionRapple);
            } else {
                Utility.setimageview(imagebg, setimage);
                Utility.setimageview_textmargime(albumName, mContext);
                Utility.setOptionButoon_po(optionRapple);
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) during layout changes;
                // it is passed on unchanged.
                listener.onItemClicked(getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (listener != null) {
                // The listener's return decides whether the long press is consumed; with no
                // listener it is not.
                return listener.onItemLongClicked(getAdapterPosition());
            }
            return false;
        }

        public interface ClickListener {
            void onItemClicked(int position);

            boolean onItemLongClicked(int position);
        }
    }

    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }

    class RecyclerView_click implements View.OnClickListener {

        @Override
        public void onClick(View view) {
        }
    }
}
