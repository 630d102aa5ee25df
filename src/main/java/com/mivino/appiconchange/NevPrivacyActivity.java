package com.mivino.appiconchange;

import com.renbeza.loginscreen.Launcheractivity;

/**
 * Picker position 2; setAppIcon enables it, disabling the rest.
 */
public class NevPrivacyActivity extends Launcheractivity {
    // Launcher entry used as an alternative app icon.
}
