/*
 * Shows sixteen round gradient swatches and lets the user pick one as the color theme.
 * onCreateView inflates the layout and calls set_color_image. That method paints each swatch
 * through color_number, restores the saved choice into the preview image and tick marks, and
 * attaches one click handler per swatch. Each handler moves the tick with tick_hide_unhide, tints
 * the preview and stores the index through Saveboolean, along with the type "ONE" and the number
 * 10000. It then calls CalassicTheams.setwall. Swatch index i (0 to 15) pairs with tick number i +
 * 1, and tick number 0 shows no tick.
 */
package com.telterio.theam;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telterio.allarrylist.Utility;
import com.telterio.applock.Saveboolean;
import com.renbeza.security.R;

public class ColorTheams extends Fragment {
	View rootView;
	/**
	 * Public static handle to this fragment, reassigned in every onCreateView call. After the view
	 * is recreated, it points at the newest instance, so static callers reach the live view
	 * hierarchy.
	 */
	public static ColorTheams colorTheams;
	protected static final int SELECT_FILE = 222;
	Bitmap m_bitmap1;
	LayoutInflater inflater;
	public static int angle;
	/**
	 * Index (0 to 15) of the swatch last clicked in this instance. Click handlers write it just
	 * before saving it. It starts at 0 and is not loaded from storage, so the restored selection
	 * lives only in the views and in Saveboolean.
	 */
	int theam_possition = 0;
	/**
	 * Preview image that set_color_image and the click handlers tint with the first gradient stop
	 * (Utility.colorname) of the chosen swatch.
	 */
	ImageView cimage;
	/**
	 * Tick overlays, one per swatch. tick_hide_unhide looks them up again on every call instead of
	 * caching them at creation.
	 */
	ImageView t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12, t13, t14, t15,
			t16;

	public ColorTheams() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Assigned before inflation. The static handle therefore refers to this instance from this
		// point on, even if inflation or set_color_image throws.
		colorTheams = this;
		this.rootView = inflater.inflate(R.layout.theam_color, container, false);
		 // Must come after the inflate call, because set_color_image looks up every child through
		 // rootView.
		 set_color_image();
		return rootView;
	}


	@Override
	public void onResume() {
		super.onResume();

	}

	/**
	 * Wires the whole picker in one pass: it looks up the sixteen swatch views and the preview,
	 * paints the swatches, shows the stored selection and then registers the click handlers. It
	 * runs once per view creation, so handlers from an earlier view are not reused.
	 */
	private void set_color_image() {
		ImageView colorView1 = (ImageView) rootView.findViewById(R.id.c1);
		ImageView colorView2 = (ImageView) rootView.findViewById(R.id.c2);
		ImageView colorView3 = (ImageView) rootView.findViewById(R.id.c3);
		ImageView colorView4 = (ImageView) rootView.findViewById(R.id.c4);
		ImageView colorView5 = (ImageView) rootView.findViewById(R.id.c5);
		ImageView colorView6 = (ImageView) rootView.findViewById(R.id.c6);
		ImageView colorView7 = (ImageView) rootView.findViewById(R.id.c7);
		ImageView colorView8 = (ImageView) rootView.findViewById(R.id.c8);
		ImageView colorView9 = (ImageView) rootView.findViewById(R.id.c9);
		ImageView colorView10 = (ImageView) rootView.findViewById(R.id.c10);
		ImageView colorView11 = (ImageView) rootView.findViewById(R.id.c11);
		ImageView colorView12 = (ImageView) rootView.findViewById(R.id.c12);
		ImageView colorView13 = (ImageView) rootView.findViewById(R.id.c13);
		ImageView colorView14 = (ImageView) rootView.findViewById(R.id.c14);
		ImageView colorView15 = (ImageView) rootView.findViewById(R.id.c15);
		ImageView colorView16 = (ImageView) rootView.findViewById(R.id.c16);

		cimage = (ImageView) rootView.findViewById(R.id.circelima);

		// Swatch cN gets color_number(N - 1), so layout ids c1 to c16 line up with array indices 0
		// to 15. Each of the three Utility color arrays therefore needs at least sixteen entries,
		// or this throws ArrayIndexOutOfBoundsException.
		colorView1.setBackground(color_number(0));
		colorView2.setBackground(color_number(1));
		colorView3.setBackground(color_number(2));
		colorView4.setBackground(color_number(3));
		colorView5.setBackground(color_number(4));
		colorView6.setBackground(color_number(5));
		colorView7.setBackground(color_number(6));
		colorView8.setBackground(color_number(7));
		colorView9.setBackground(color_number(8));
		colorView10.setBackground(color_number(9));
		colorView11.setBackground(color_number(10));
		colorView12.setBackground(color_number(11));
		colorView13.setBackground(color_number(12));
		colorView14.setBackground(color_number(13));
		colorView15.setBackground(color_number(14));
		colorView16.setBackground(color_number(15));
		// Any stored value of 0 or more counts as a chosen swatch. For example, a stored 4 tints
		// the preview with colorname[4] and shows t5. The stored value is read three times here
		// and must stay below the length of Utility.colorname.
		if (Saveboolean.get_color_no_theam(getActivity()) > -1) {

			// tick numbers are one higher than the saved color index
			cimage.setColorFilter(Color.parseColor(Utility.colorname[Saveboolean
					.get_color_no_theam(getActivity())]));
			tick_hide_unhide(Saveboolean.get_color_no_theam(getActivity()) + 1);
		} else {
			// With no stored choice, the preview takes the first color. tick_hide_unhide(0)
			// matches none of its branches, so every tick stays hidden, even though the first
			// color is shown.
			cimage.setColorFilter(Color.parseColor(Utility.colorname[0]));
			tick_hide_unhide(0);
			
		}

		// Each of the sixteen handlers runs the same sequence with its own pair of numbers: tick
		// N, index N - 1. The handler moves the tick, tints the preview, stores the index, the
		// theme type and the classic number, and calls CalassicTheams.setwall only after all three
		// values are stored. Only this first handler stores the type before the classic number;
		// the other fifteen store them in the reverse order.
		colorView1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tick_hide_unhide(1);
				theam_possition = 0;
				cimage.setColorFilter(Color.parseColor(Utility.colorname[0]));
				// getActivity() is taken at click time, so the values go to the hosting activity's
				// Saveboolean storage, not to anything captured when the view was created.
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				Saveboolean.savetheamtype(getActivity(), "ONE");
				Saveboolean.saveclassic_no_theam(getActivity(), 10000);
				CalassicTheams.setwall();
			}
		});
		colorView2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same pattern as the first handler, shifted by one: tick 2, index 1.
				tick_hide_unhide(2);
				theam_possition = 1;
				cimage.setColorFilter(Color.parseColor(Utility.colorname[1]));
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				Saveboolean.saveclassic_no_theam(getActivity(), 10000);
				Saveboolean.savetheamtype(getActivity(), "ONE");
				CalassicTheams.setwall();
			}
		});
		colorView3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tick_hide_unhide(3);
				theam_possition = 2;
				cimage.setColorFilter(Color.parseColor("#ffffff"));
				cimage.setColorFilter(Color.parseColor(Utility.colorname[2]));
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				Saveboolean.saveclassic_no_theam(getActivity(), 10000);
				Saveboolean.savetheamtype(getActivity(), "ONE");
				CalassicTheams.setwall();

			}
		});

		// The tick argument and the stored index always differ by one here and in the following
		// handlers: tick 4 stores index 3. When adding or reordering swatches, both numbers and
		// the colorname index must change together.
		colorView4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tick_hide_unhide(4);
				theam_possition = 3;
				cimage.setColorFilter(Color.parseColor("#ffffff"));
				cimage.setColorFilter(Color.parseColor(Utility.colorname[3]));
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				Saveboolean.saveclassic_no_theam(getActivity(), 10000);
				Saveboolean.savetheamtype(getActivity(), "ONE");
				CalassicTheams.setwall();

			}
		});
		colorView5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tick_hide_unhide(5);
				theam_possition = 4;
				cimage.setColorFilter(Color.parseColor("#ffffff"));

				cimage.setColorFilter(Color.parseColor(Utility.colorname[4]));
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				Saveboolean.saveclassic_no_theam(getActivity(), 10000);
				Saveboolean.savetheamtype(getActivity(), "ONE");
				CalassicTheams.setwall();

			}
		});
		colorView6.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tick_hide_unhide(6);
				theam_possition = 5;
				cimage.setColorFilter(Color.parseColor("#ffffff"));

				cimage.setColorFilter(Color.parseColor(Utility.colorname[5]));
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				Saveboolean.saveclassic_no_theam(getActivity(), 10000);
				Saveboolean.savetheamtype(getActivity(), "ONE");
				CalassicTheams.setwall();

			}
		});
		colorView7.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tick_hide_unhide(7);
				theam_possition = 6;
				cimage.setColorFilter(Color.parseColor("#ffffff"));

				cimage.setColorFilter(Color.parseColor(Utility.colorname[6]));
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				Saveboolean.saveclassic_no_theam(getActivity(), 10000);
				Saveboolean.savetheamtype(getActivity(), "ONE");
				CalassicTheams.setwall();

			}
		});
		colorView8.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tick_hide_unhide(8);
				theam_possition = 7;
				cimage.setColorFilter(Color.parseColor("#ffffff"));

				cimage.setColorFilter(Color.parseColor(Utility.colorname[7]));
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				Saveboolean.saveclassic_no_theam(getActivity(), 10000);
				Saveboolean.savetheamtype(getActivity(), "ONE");
				CalassicTheams.setwall();

			}
		});
		colorView9.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tick_hide_unhide(9);
				theam_possition = 8;
				cimage.setColorFilter(Color.parseColor("#ffffff"));

				cimage.setColorFilter(Color.parseColor(Utility.colorname[8]));
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				Saveboolean.saveclassic_no_theam(getActivity(), 10000);
				Saveboolean.savetheamtype(getActivity(), "ONE");
				CalassicTheams.setwall();

			}
		});
		// Two-digit ticks follow the same offset: tick 10 goes with index 9 and colorname[9].
		colorView10.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tick_hide_unhide(10);
				theam_possition = 9;
				cimage.setColorFilter(Color.parseColor("#ffffff"));

				cimage.setColorFilter(Color.parseColor(Utility.colorname[9]));
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				Saveboolean.saveclassic_no_theam(getActivity(), 10000);
				Saveboolean.savetheamtype(getActivity(), "ONE");
				CalassicTheams.setwall();

			}
		});
		colorView11.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tick_hide_unhide(11);
				theam_possition = 10;
				cimage.setColorFilter(Color.parseColor("#ffffff"));

				cimage.setColorFilter(Color.parseColor(Utility.colorname[10]));
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				Saveboolean.saveclassic_no_theam(getActivity(), 10000);
				Saveboolean.savetheamtype(getActivity(), "ONE");
				CalassicTheams.setwall();

			}
		});
		colorView12.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tick_hide_unhide(12);
				theam_possition = 11;
				cimage.setColorFilter(Color.parseColor("#ffffff"));

				cimage.setColorFilter(Color.parseColor(Utility.colorname[11]));
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				Saveboolean.saveclassic_no_theam(getActivity(), 10000);
				Saveboolean.savetheamtype(getActivity(), "ONE");
				CalassicTheams.setwall();

			}
		});
		colorView13.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tick_hide_unhide(13);
				theam_possition = 12;
				cimage.setColorFilter(Color.parseColor("#ffffff"));

				cimage.setColorFilter(Color.parseColor(Utility.colorname[12]));
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				Saveboolean.saveclassic_no_theam(getActivity(), 10000);
				Saveboolean.savetheamtype(getActivity(), "ONE");
				CalassicTheams.setwall();

			}
		});
		colorView14.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tick_hide_unhide(14);
				theam_possition = 13;
				cimage.setColorFilter(Color.parseColor("#ffffff"));

				cimage.setColorFilter(Color.parseColor(Utility.colorname[13]));
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				Saveboolean.saveclassic_no_theam(getActivity(), 10000);
				Saveboolean.savetheamtype(getActivity(), "ONE");
				CalassicTheams.setwall();

			}
		});
		colorView15.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tick_hide_unhide(15);
				theam_possition = 14;
				cimage.setColorFilter(Color.parseColor("#ffffff"));

				cimage.setColorFilter(Color.parseColor(Utility.colorname[14]));
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				Saveboolean.saveclassic_no_theam(getActivity(), 10000);
				Saveboolean.savetheamtype(getActivity(), "ONE");
				CalassicTheams.setwall();

			}
		});
		// Last swatch: tick 16 with index 15. Both are the upper bounds that tick_hide_unhide and
		// the color arrays have to support.
		colorView16.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tick_hide_unhide(16);
				theam_possition = 15;
				cimage.setColorFilter(Color.parseColor("#ffffff"));

				cimage.setColorFilter(Color.parseColor(Utility.colorname[15]));
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				Saveboolean.saveclassic_no_theam(getActivity(), 10000);
				Saveboolean.savetheamtype(getActivity(), "ONE");
				CalassicTheams.setwall();

			}
		});
	}

	/**
	 * Makes at most one tick visible. It first hides all sixteen, then reveals only the one whose
	 * number matches. Any number outside 1 to 16 (0, negative or larger) leaves every tick hidden,
	 * and the restore path relies on this for the "no choice" case. It is public, so it can also
	 * be called through the static colorTheams handle.
	 */
	public void tick_hide_unhide(int tickNumber) {
		t1 = (ImageView) rootView.findViewById(R.id.t1);
		t2 = (ImageView) rootView.findViewById(R.id.t2);
		t3 = (ImageView) rootView.findViewById(R.id.t3);
		t4 = (ImageView) rootView.findViewById(R.id.t4);
		t5 = (ImageView) rootView.findViewById(R.id.t5);
		t6 = (ImageView) rootView.findViewById(R.id.t6);
		t7 = (ImageView) rootView.findViewById(R.id.t7);
		t8 = (ImageView) rootView.findViewById(R.id.t8);
		t9 = (ImageView) rootView.findViewById(R.id.t9);
		t10 = (ImageView) rootView.findViewById(R.id.t10);
		t11 = (ImageView) rootView.findViewById(R.id.t11);
		t12 = (ImageView) rootView.findViewById(R.id.t12);
		t13 = (ImageView) rootView.findViewById(R.id.t13);
		t14 = (ImageView) rootView.findViewById(R.id.t14);
		t15 = (ImageView) rootView.findViewById(R.id.t15);
		t16 = (ImageView) rootView.findViewById(R.id.t16);

		// Hiding every tick before the branch clears the previous selection, whichever one it was,
		// so clicks never leave two ticks showing.
		t1.setVisibility(View.GONE);
		t2.setVisibility(View.GONE);
		t3.setVisibility(View.GONE);
		t4.setVisibility(View.GONE);
		t5.setVisibility(View.GONE);
		t6.setVisibility(View.GONE);
		t7.setVisibility(View.GONE);
		t8.setVisibility(View.GONE);
		t9.setVisibility(View.GONE);
		t10.setVisibility(View.GONE);
		t11.setVisibility(View.GONE);
		t12.setVisibility(View.GONE);
		t13.setVisibility(View.GONE);
		t14.setVisibility(View.GONE);
		t15.setVisibility(View.GONE);
		t16.setVisibility(View.GONE);
		// The if-else chain stops at the first match, so tickNumber N maps only to tN.
		if (tickNumber == 1) {
			t1.setVisibility(View.VISIBLE);
		} else if (tickNumber == 2) {
			t2.setVisibility(View.VISIBLE);
		} else if (tickNumber == 3) {
			t3.setVisibility(View.VISIBLE);
		} else if (tickNumber == 4) {
			t4.setVisibility(View.VISIBLE);
		} else if (tickNumber == 5) {
			t5.setVisibility(View.VISIBLE);
		} else if (tickNumber == 6) {
			t6.setVisibility(View.VISIBLE);
		} else if (tickNumber == 7) {
			t7.setVisibility(View.VISIBLE);
		} else if (tickNumber == 8) {
			t8.setVisibility(View.VISIBLE);
		} else if (tickNumber == 9) {
			t9.setVisibility(View.VISIBLE);
		} else if (tickNumber == 10) {
			t10.setVisibility(View.VISIBLE);
		} else if (tickNumber == 11) {
			t11.setVisibility(View.VISIBLE);
		} else if (tickNumber == 12) {
			t12.setVisibility(View.VISIBLE);
		} else if (tickNumber == 13) {
			t13.setVisibility(View.VISIBLE);
		} else if (tickNumber == 14) {
			t14.setVisibility(View.VISIBLE);
		} else if (tickNumber == 15) {
			t15.setVisibility(View.VISIBLE);
		} else if (tickNumber == 16) {
			t16.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Builds a new drawable for each swatch from three parallel arrays at the same index, colored
	 * from top to bottom. For example, possition 2 gives colorname[2], colorname2[2] and
	 * colorname3[2] in that order. Color.parseColor throws IllegalArgumentException for a string
	 * it cannot parse. Because each call returns its own instance, no two swatches share drawable
	 * state.
	 */
	private GradientDrawable color_number(int possition) {
		 int gradient_colors[] = new int[] {
				Color.parseColor(Utility.colorname[possition]),
				Color.parseColor(Utility.colorname2[possition]),
				Color.parseColor(Utility.colorname3[possition]) };
		 
		GradientDrawable gradientDrawable = new GradientDrawable(
				GradientDrawable.Orientation.TOP_BOTTOM, gradient_colors);

		// The OVAL shape makes the gradient fill an ellipse inside the view bounds, which is what
		// draws the swatch as a circle when the view is square.
		gradientDrawable.setShape(GradientDrawable.OVAL);
		return gradientDrawable;
	}
	
}
