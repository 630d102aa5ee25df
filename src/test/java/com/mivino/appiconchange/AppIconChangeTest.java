package com.mivino.appiconchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageManager;

import com.renbeza.loginscreen.Launcheractivity;
import com.renbeza.security.R;
import com.telterio.applock.Saveboolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Changing the launcher icon. */
@RunWith(RobolectricTestRunner.class)
public class AppIconChangeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private static final Class<?>[] ENTRIES = {ClockActivity.class, RadioActivity.class, NevPrivacyActivity.class,
            WeatherActivity.class, CalculaterActivity.class, ConectActivity.class, Launcheractivity.class};

    /** Asserts that of the seven launcher entries only the given one is enabled. */
    private void onlyEnabled(Class<?> entry) {
        PackageManager pm = app.getPackageManager();
        for (Class<?> c : ENTRIES) {
            assertEquals(c.getSimpleName(), c == entry ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                            : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    pm.getComponentEnabledSetting(new ComponentName(app, c)));
        }
    }

    @Test
    public void choosingAnIconLeavesOnlyThatLauncherEntry() {
        AppIconChange screen = Robolectric.buildActivity(AppIconChange.class).setup().get();
        FancyCoverFlow flow = screen.findViewById(R.id.fancyCoverFlow);
        assertEquals(6, flow.getAdapter().getCount());
        // The app's own icon (position 2) is the one chosen until the user picks another.
        assertEquals(2, flow.getSelectedItemPosition());

        flow.performItemClick(null, 0, 0);
        onlyEnabled(ClockActivity.class);
        assertEquals(0, Saveboolean.get_iconchange_no(app));
        assertEquals("ClockActivity", Saveboolean.get_activityName(app));
        assertFalse(Saveboolean.get_iconhideboolan(app));

        // A second choice moves the single enabled entry; a hidden icon shows again.
        Saveboolean.saveiconhidebollan(app, true);
        flow.performItemClick(null, 4, 4);
        onlyEnabled(CalculaterActivity.class);
        assertEquals("CalculaterActivity", Saveboolean.get_activityName(app));
        assertFalse(Saveboolean.get_iconhideboolan(app));
    }

    @Test
    public void theEnabledEntryRunsTheAppAsTheLauncherDoes() {
        // First run: like Launcheractivity, the alternative entry shows the terms screen.
        Activity clock = Robolectric.buildActivity(ClockActivity.class).setup().get();
        assertNotNull(clock.findViewById(R.id.tc));
    }
}
