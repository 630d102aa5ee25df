// Stand-in for the Facebook Audience Network SDK (not served by any registry here): only the members this app calls. No ad ever loads.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public String getAdTitle() {
        return getAdvertiserName();
    }

    public String getAdBody() {
        return getAdBodyText();
    }

    public void registerViewForInteraction(View view) {
        registerView(view);
    }

    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView adIconView, List<View> clickableViews) {
        registerView(view);
    }
}
