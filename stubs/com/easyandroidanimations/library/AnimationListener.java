// Stand-in for the easyandroidanimations library (not served by any registry here): only the members this app calls.
package com.easyandroidanimations.library;

public interface AnimationListener {
    void onAnimationEnd(Animation animation);
}
