// Stand-in for the PatternLock library (not served by any registry here): only the members this app calls.
package me.zhanghai.android.patternlock;

import android.view.View;

public class ViewAccessibilityCompat {

    public static void announceForAccessibility(View view, CharSequence text) {
        view.announceForAccessibility(text);
    }
}
