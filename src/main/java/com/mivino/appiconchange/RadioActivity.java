package com.mivino.appiconchange;

import com.renbeza.loginscreen.Launcheractivity;

/**
 * Picker position 1; setAppIcon enables it, disabling the rest.
 */
public class RadioActivity extends Launcheractivity {
    // Launcher entry used as an alternative app icon.
}
