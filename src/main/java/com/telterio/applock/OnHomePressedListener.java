/*
 * Callback for short and long presses of the Home key.
 */
package com.telterio.applock;

public interface OnHomePressedListener {
    void onHomePressed();

    void onHomeLongPressed();
}
