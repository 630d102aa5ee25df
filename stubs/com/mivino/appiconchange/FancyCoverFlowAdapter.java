// Stand-in for the FancyCoverFlow library (not served by any registry here): only the members this app calls.
package com.mivino.appiconchange;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Adapter for {@link FancyCoverFlow}: subclasses build each cover in getCoverFlowItem, which the
 * gallery receives through getView.
 */
public abstract class FancyCoverFlowAdapter extends BaseAdapter {

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return getCoverFlowItem(position, convertView, parent);
    }

    public abstract View getCoverFlowItem(int position, View reusableView, ViewGroup parent);
}
