package com.mivino.appiconchange;

import com.renbeza.loginscreen.Launcheractivity;

/**
 * Picker position 4; setAppIcon enables it, disabling the rest.
 */
public class CalculaterActivity extends Launcheractivity {
    // Launcher entry used as an alternative app icon.
}
