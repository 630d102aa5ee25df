package com.mivino.appiconchange;

import com.renbeza.loginscreen.Launcheractivity;

/**
 * Picker position 5; setAppIcon enables it, disabling the rest.
 */
public class ConectActivity extends Launcheractivity {
    // Launcher entry used as an alternative app icon.
}
