package com.renbeza.scane;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.renbeza.security.R;
import com.telterio.allarrylist.TabClass;
import com.telterio.image.Show_All_Album_Image;

import java.util.ArrayList;

/**
 * Fix for the scan's image or video card (extra ACTIVITYNAME "image" or "video"): shows the
 * device's photos or videos, hides the chosen ones into the vault's default folder, or skips.
 * Either way it tells ScanDetailsActivity through the ScaneActivity flags.
 */
public class Show_Image_Video_Cleaner extends AppCompatActivity implements All_Image_Video_Adpter.ViewHolder.ClickListener {

	/** Key of the vault's default folder, created by MenuScreen. */
	public static final String DEFAULT_FOLDER = "My Image";

	String activityname;
	ArrayList<AllPhotoData> data;
	All_Image_Video_Adpter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_image_video_cleaner);
		activityname = getIntent().getStringExtra("ACTIVITYNAME");
		final boolean isimage = activityname.equalsIgnoreCase("image");

		TextView title = (TextView) findViewById(R.id.cleanertitle);
		title.setText(isimage ? R.string.scan_hide_images : R.string.scan_hide_videos);

		data = new ArrayList<>();
		ArrayList<String> paths = isimage ? Get_image_video.getAllShownImagesPath(this)
				: Get_image_video.getAllShownVideosPath(this);
		for (String path : paths) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			if (isimage) {
				// Reads only the size, not the pixels.
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(path, options);
			}
			data.add(new AllPhotoData(path, options.outWidth, options.outHeight));
		}

		RecyclerView recyclerView = (RecyclerView) findViewById(R.id.cleanerrecyclerView);
		recyclerView.setLayoutManager(new GridLayoutManager(this, TabClass.fiveRowandcolum()));
		adapter = new All_Image_Video_Adpter(this, data, recyclerView, this, activityname);
		recyclerView.setAdapter(adapter);

		findViewById(R.id.cleanerhide).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (adapter.getSelectedItemCount() == 0) {
					Toast.makeText(Show_Image_Video_Cleaner.this, R.string.scan_select_first, Toast.LENGTH_SHORT).show();
					return;
				}
				for (int position : adapter.getSelectedItems()) {
					Show_All_Album_Image.hide_file(Show_Image_Video_Cleaner.this, data.get(position).getPath(), DEFAULT_FOLDER);
				}
				set_flags(isimage, false);
				finish();
			}
		});
		findViewById(R.id.cleanerskip).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				set_flags(isimage, true);
				finish();
			}
		});
	}

	/** The card flips on ScanDetailsActivity's next resume; skip shows it as processed. */
	private void set_flags(boolean isimage, boolean skip) {
		if (isimage) {
			ScaneActivity.ISIMAGEHIDE = true;
			ScaneActivity.ISIMAGESKIP = skip;
		} else {
			ScaneActivity.ISVIDEOHIDE = true;
			ScaneActivity.ISVIDEOSKIP = skip;
		}
	}

	@Override
	public void onItemClicked(int position) {
		adapter.toggleSelection(position);
	}

	@Override
	public boolean onItemLongClicked(int position) {
		adapter.toggleSelection(position);
		return true;
	}
}
