package com.mivino.appiconchange;

import com.renbeza.loginscreen.Launcheractivity;

/**
 * Picker position 0; setAppIcon enables it, disabling the rest.
 */
public class ClockActivity extends Launcheractivity {
    // Launcher entry used as an alternative app icon.
}
