/*
 * Supplies the carousel's item views: each is a square icon taken from images, with a tick overlay
 * visible only on the index saved as the current icon. getCount follows images.length, so the
 * arrays passed in set the item count.
 */
package com.mivino.appiconchange;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telterio.allarrylist.Utility;
import com.telterio.applock.Saveboolean;
import com.telterio.navation.MainActivity;
import com.renbeza.security.R;

public class FancyCoverFlowSampleAdapter extends FancyCoverFlowAdapter {
	Activity ac;
	String[] appname;
	int[] images;
	int width;
	int height;
	/**
	 * Static and overwritten on each bind, so it holds the tick view of the item bound last.
	 */
	public static ImageView selectimage;

	public FancyCoverFlowSampleAdapter(String[] appname, int[] images,
			Activity ac, int width) {
		this.images = images;
		this.appname = appname;
		this.width = width;
		this.ac = ac;
	}

	@Override
	public int getCount() {
		return this.images.length;
	}

	@Override
	public Integer getItem(int i) {
		return this.images[i];
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getCoverFlowItem(final int i, View reuseableView,
			ViewGroup viewGroup) {
		// Size is set only on inflation: 180 dp squares when MainActivity.width is at least 1500,
		// else 100 dp; recycled views keep theirs.
		if (reuseableView == null) {
			LayoutInflater li = (LayoutInflater) viewGroup.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			reuseableView = li.inflate(R.layout.appiconchangadpter_iteam, null);
			if (MainActivity.width >= 1500) {
				float px = Utility.convertDpToPixel(180, ac);
				reuseableView.setLayoutParams(new FancyCoverFlow.LayoutParams(
						(int) px, (int) px));
			} else {
				float px = Utility.convertDpToPixel(100, ac);
				reuseableView.setLayoutParams(new FancyCoverFlow.LayoutParams(
						(int) px, (int) px));
			}
		}
		ImageView iconImage = (ImageView) reuseableView
				.findViewById(R.id.flag);
		selectimage = (ImageView) reuseableView.findViewById(R.id.selecticn);
		iconImage.setImageResource(images[i]);
		handeal_tick_image(true, i);
		return reuseableView;
	}

	/**
	 * Reads the saved index on every bind, e.g. with 2 saved only the third item shows the tick.
	 */
	private void handeal_tick_image(boolean issh, int i) {
		selectimage.setVisibility(View.INVISIBLE);
		if (i == Saveboolean.get_iconchange_no(ac)) {
			selectimage.setVisibility(View.VISIBLE);
		} else {
			selectimage.setVisibility(View.INVISIBLE);
		}
	}
}
