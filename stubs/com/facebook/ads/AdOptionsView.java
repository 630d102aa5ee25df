// Stand-in for the Facebook Audience Network SDK (not served by any registry here): only the members this app calls. No ad ever loads.
package com.facebook.ads;

import android.content.Context;
import android.graphics.PorterDuff;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** The ad-choices icon shown beside a native ad. */
public class AdOptionsView extends LinearLayout {
    private final ImageView icon;

    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
        icon = new ImageView(context);
        icon.setImageResource(android.R.drawable.ic_dialog_info);
        addView(icon);
    }

    public void setIconColor(int color) {
        icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
