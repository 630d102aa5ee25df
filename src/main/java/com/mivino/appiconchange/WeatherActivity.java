package com.mivino.appiconchange;

import com.renbeza.loginscreen.Launcheractivity;

/**
 * Picker position 3; setAppIcon enables it, disabling the rest.
 */
public class WeatherActivity extends Launcheractivity {
    // Launcher entry used as an alternative app icon.
}
