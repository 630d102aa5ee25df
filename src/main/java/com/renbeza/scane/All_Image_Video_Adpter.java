/*
 * Shows a grid of image or video thumbnails from a list of AllPhotoData and marks the selected
 * ones, using the selection state kept by SelectableAdapter. onCreateViewHolder inflates each cell
 * and hands the holder the one click listener given to the constructor. onBindViewHolder loads the
 * file at each item's path through Glide into a square cell. It then shows either a
 * width-by-height label or a video icon, chosen by the activity name string. Taps and long presses
 * on a cell pass its adapter position back to that listener.
 */
package com.renbeza.scane;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.easyandroidanimations.library.ScaleInAnimation;
import com.telterio.applock.DataBaseUnlockapp;
import com.telterio.allarrylist.TabClass;
import com.telterio.allarrylist.Utility;
import com.telterio.navation.MainActivity;
import com.telterio.showhideimage.SelectableAdapter;
import com.renbeza.security.R;

import java.io.File;
import java.util.ArrayList;

public class All_Image_Video_Adpter extends SelectableAdapter<All_Image_Video_Adpter.ViewHolder> {
	DataBaseUnlockapp dataBaseUnlockapp ;
	String Activityname ;
byte[]bit_image ;
	private Context mContext;
	private LayoutInflater mLayoutInflater;
	private ArrayList<AllPhotoData> data;
	/**
	 * Static, so it is shared by every instance, and each new adapter overwrites it with its own
	 * view.
	 */
	static RecyclerView mrecyclerView;
	private ViewHolder.ClickListener clickListener;

	

	public All_Image_Video_Adpter(Context context, ArrayList<AllPhotoData> data, RecyclerView recyclerView,
			ViewHolder.ClickListener clickListener, String activityname) {
		this.mContext = context;
		this.data = data;
		mrecyclerView = recyclerView;
		this.clickListener = clickListener;
		dataBaseUnlockapp = new DataBaseUnlockapp(mContext);
		Activityname = activityname ;
		

	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		mLayoutInflater = LayoutInflater.from(mContext);

		View customView = mLayoutInflater.inflate(R.layout.addimageiteamlayout, parent, false);

		return new ViewHolder(customView, clickListener);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		final AllPhotoData photodata = data.get(position);
		// The square side of a cell is the screen width divided by the column count that TabClass
		// reports; integer division drops the remainder.
		int imgwidth = (MainActivity.width / TabClass.fiveRowandcolum());

	
	
		
		GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(holder.imgThumb);
	   // GIF files are loaded without centerCrop; every other file is center-cropped to fill the
	   // square.
	   if( Utility.IsGiffile(new File(photodata.getPath()))){
		Glide.with(mContext).load(Uri.fromFile(new File(photodata.getPath())).toString()).override(imgwidth, imgwidth).placeholder(R.drawable.limage)
				.into(imageViewTarget);

		}else{
		Glide.with(mContext).load(Uri.fromFile(new File(photodata.getPath())).toString()).override(imgwidth, imgwidth).placeholder(R.drawable.limage)
				.centerCrop().into(imageViewTarget);
		}
		
		holder.selectedOverlay.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
		// The name is compared ignoring case, and any value other than "image" takes the video
		// branch, which hides the size label.
		if (Activityname.equalsIgnoreCase("image")) {
			String size = photodata.getWidth() + "x" + photodata.getHeight();
			holder.imagesize.setText(size);
			holder.videoicon.setVisibility(View.GONE);
		}else{
			holder.videoicon.setVisibility(View.VISIBLE);
			holder.imagesize.setVisibility(View.GONE);
			
		}
		// Unselected cells play the scale-in animation on every bind, including rebinds after
		// scrolling.
		if (!isSelected(position)) {
			new ScaleInAnimation(holder.itemView).animate();
		}

	}

	@Override
	public int getItemCount() {
		return data.size();
	}

	static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
		ImageView imgThumb;
		private final ImageView selectedOverlay;
		private TextView imagesize;
		ImageView 	videoicon ;

		private ClickListener listener;

		public ViewHolder(View itemView, ClickListener listener) {
			super(itemView);
			this.listener = listener;
			imgThumb = (ImageView) itemView.findViewById(R.id.imgThumbnail);
			imagesize = (TextView) itemView.findViewById(R.id.imagesize);
			selectedOverlay = (ImageView) itemView.findViewById(R.id.selected_overlay);
			videoicon =  (ImageView) itemView.findViewById(R.id.videoicon);
			itemView.setOnClickListener(this);
			itemView.setOnLongClickListener(this);
			Utility.setimageview_show(imgThumb);
		}

		@Override
		public void onClick(View v) {
			if (listener != null) {
				// getAdapterPosition can return RecyclerView.NO_POSITION (-1) when the item has
				// been removed but no layout has run yet.
				listener.onItemClicked(getAdapterPosition());
			}
		}

		@Override
		public boolean onLongClick(View v) {
			if (listener != null) {
				return listener.onItemLongClicked(getAdapterPosition());
			}
			// With no listener the long press is not consumed, so the event goes on to other
			// handlers.
			return false;
		}

		public interface ClickListener {
			void onItemClicked(int position);

			boolean onItemLongClicked(int position);
		}
	}

}
