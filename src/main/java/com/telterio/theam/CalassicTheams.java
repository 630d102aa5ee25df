/*
 * Shows a grid of theme backgrounds. The four built-in drawables come first, followed by images
 * stored as byte arrays in DataBaseImage and decoded to Bitmaps. Long-pressing a stored entry
 * opens a photoTheamDelete dialog with that image's name and grid position. The fragment instance,
 * item list, grid and adapter are kept in static fields so that setwall can rebuild the adapter
 * from outside. setadpter also rebuilds it, and hides the delete hint once no stored images
 * remain.
 */
package com.telterio.theam;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.telterio.dilog.photoTheamDelete;
import com.renbeza.security.R;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

public class CalassicTheams extends Fragment {
    public static int wallpaperNo;
    public static List<byte[]> saveimage;
    public static CustomGridViewAdapter customGridAdapter;
    /**
     * Order here fixes grid positions 0 to 3; the long-press handler's offset of 4 depends on this
     * array having four entries.
     */
    public static int[] theamdraeable = {R.drawable.t0d0, R.drawable.t1d1, R.drawable.t2d2, R.drawable.t3d3};
    View rootView;
    static GridView gridView;
    public static ArrayList<Item> gridArray;
    public static CalassicTheams oneFragment;
    DataBaseImage db;
    TextView deleteintro ;
    boolean  isclick=true;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         rootView = inflater.inflate(R.layout.gridactivity_main, container, false);
        oneFragment = this;
        gridArray = new ArrayList<Item>();
        db = new DataBaseImage(getActivity());
        saveimage = db.getAllContacts();
        for (int i = 0; i < theamdraeable.length; i++) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), theamdraeable[i]);
            gridArray.add(new Item(bitmap, ""));
        }

        // Stored images follow in the order getAllContacts returns them, so stored image i sits at
        // grid position i + 4.
        for (int i = 0; i < saveimage.size(); i++) {
            ByteArrayInputStream imageStream = new ByteArrayInputStream(saveimage.get(i));
            Bitmap theImage = BitmapFactory.decodeStream(imageStream);
            gridArray.add(new Item(theImage, ""));
        }
        gridView = (GridView) rootView.findViewById(R.id.gridView1);
        customGridAdapter = new CustomGridViewAdapter(getActivity(), R.layout.row_grid, gridArray, gridView);
        gridView.setAdapter(customGridAdapter);


        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // the first four entries are the built-in themes and cannot be deleted
                if (position > 3) {
                    // Assumes db.imagename is in the same order as saveimage: position 5 maps to
                    // name index 1.
                    String imagename = db.imagename.get(position - 4);
                    delete_dilog_Call(imagename, position);
                }
                // Returns false, reporting the long press as not consumed.
                return false;
            }
        });
        deleteintro= (TextView) rootView.findViewById(R.id.button1);
        deleteintro.setVisibility(View.GONE);
        // The delete hint is shown only when at least one stored image exists.
        if(saveimage.size()>0){
            deleteintro.setVisibility(View.VISIBLE);
        }
        return rootView;
    }



    @Override
    public void onResume() {
        super.onResume();


    }


    /**
     * Does nothing until onCreateView has created an adapter; rebuilds from the shared gridArray,
     * so it shows whatever that list currently holds.
     */
    public static void setwall() {
        if (customGridAdapter != null) {
            customGridAdapter =
                    new CustomGridViewAdapter(oneFragment.getActivity(), R.layout.row_grid, gridArray, gridView);
            gridView.setAdapter(customGridAdapter);
        }
    }

    /**
     * Only hides the hint and never shows it again; the new adapter wraps the same gridArray.
     */
    public void setadpter() {
        if(saveimage.size()==0){
            deleteintro.setVisibility(View.GONE);
        }
        customGridAdapter =
                new CustomGridViewAdapter(getActivity(), R.layout.row_grid, gridArray, gridView);
        gridView.setAdapter(customGridAdapter);
    }
    private void delete_dilog_Call(String imagename, int position) {
        photoTheamDelete dialog = new photoTheamDelete(getActivity(), imagename, position);
        // Must come before show(), because Window.requestFeature fails once the dialog's content
        // has been added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        // A transparent window background leaves only the dialog's own layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
