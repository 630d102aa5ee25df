/*
 * Shows one intro page whose layout is picked by page position: 0 gives intro3, 1 gives intro1, 2
 * gives intro2, and any other position keeps the intro1 default. The position is stored in a field
 * and in the arguments bundle, and onCreateView prefers the bundle.
 */
package com.evvalin;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renbeza.security.R;

public class WizardFragment extends Fragment  {
    int wizard_page_position;

    /**
     * The page position is also kept in the arguments, which survive the fragment's recreation
     * through the no-argument constructor.
     */
    public WizardFragment(int position) {
        wizard_page_position=position;
        Bundle args = new Bundle();
        args.putInt("position", position);
        setArguments(args);
    }

    public WizardFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) wizard_page_position = getArguments().getInt("position");
        // Default layout, used for positions outside 0 to 2, for example 5.
        int layout_id = R.layout.intro1;
        switch (wizard_page_position) {
            case 0:
                layout_id = R.layout.intro3;
                break;
            case 1:
                layout_id = R.layout.intro1;
                break;
            case 2:
                layout_id = R.layout.intro2;
                break;
        }
        return inflater.inflate(layout_id, container, false);
    }


}
