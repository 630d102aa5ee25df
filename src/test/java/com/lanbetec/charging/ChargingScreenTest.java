/*
 * Robolectric tests for the charging screen. A power-connected broadcast opens CommonActivity when
 * the CHARGINGTIMEING setting is on, and BatterReceiver is registered once on the application
 * context for battery changes. CommonActivity shows level, health, temperature, RAM use and
 * remaining time from battery broadcasts, and closes on a swipe from the left edge. setUp resets
 * BatterReceiver's static fields before every test so one test's state does not carry into the
 * next. The broadcast helper sends an intent and idles the main looper so receivers run before the
 * asserts.
 */
package com.lanbetec.charging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.renbeza.security.R;
import com.telterio.applock.Saveboolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ChargingScreenTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // true is the value powerConnectedWithChargingTimeOffOpensNothing expects to stay
        // unchanged when nothing is opened.
        BatterReceiver.isactivitycall = true;
        BatterReceiver.breReceiver = null;
    }

    private void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        // sendBroadcast only queues delivery on the main looper; idling delivers it before the
        // caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent batteryChanged(int level) {
        // Temperature is in tenths of a degree Celsius, so 367 is 36.7 °C.
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", level)
                .putExtra("health", BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra("temperature", 367);
    }

    private static String text(CommonActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void powerConnectedOpensChargingScreenWithBatteryState() {
        Saveboolean.savebooleandata(app, "CHARGINGTIMEING", true);

        broadcast(new Intent(Intent.ACTION_POWER_CONNECTED));

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonActivity.class.getName(), opened.getComponent().getClassName());
        // The battery receiver lives on the application context, not on the receiver's own.
        boolean batteryReceiverRegistered = false;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            batteryReceiverRegistered |= wrapper.getBroadcastReceiver() instanceof BatterReceiver
                    && wrapper.getIntentFilter().hasAction(Intent.ACTION_BATTERY_CHANGED);
        }
        assertTrue(batteryReceiverRegistered);

        CommonActivity activity = Robolectric.buildActivity(CommonActivity.class, opened).setup().get();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4096 MB total and 1024 MB available leave 3072 MB in use, and 3072 / 4096 is the 75%
        // checked below.
        memory.totalMem = 4096L * 1048576L;
        memory.availMem = 1024L * 1048576L;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        broadcast(batteryChanged(50));

        assertEquals("50%", text(activity, R.id.batterypertext));
        assertEquals("Good", text(activity, R.id.helttext));
        // 367 tenths of a degree Celsius: 36 whole degrees, shown in Fahrenheit
        assertEquals("96.8f", text(activity, R.id.temptextview));
        assertEquals("75%", text(activity, R.id.useramText));
        assertEquals(50, ((WaveView) activity.findViewById(R.id.wave_view)).getProgress());
        assertEquals("Remaining charging time", text(activity, R.id.remingtimelongtext));
        assertEquals("1", text(activity, R.id.rhrs));
        // 85 minutes to go: 1 h 25 min
        assertEquals("25", text(activity, R.id.mintreming));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rhrs).getVisibility());
        // A leading space then HH:mm, matched by pattern so the result does not depend on the
        // current time.
        assertTrue(text(activity, R.id.timetext).matches(" \\d\\d:\\d\\d"));
        // The native ad request failed, so its slot stays hidden and the screen goes on.
        assertEquals(View.GONE, activity.findViewById(R.id.natvielayout).getVisibility());

        // After the disconnect the text is read only after the next battery broadcast, the point
        // where the screen refreshes it.
        broadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        broadcast(batteryChanged(50));
        assertEquals("please connect a charger", text(activity, R.id.remingtimelongtext));
    }

    @Test
    public void powerConnectedWithChargingTimeOffOpensNothing() {
        Saveboolean.savebooleandata(app, "CHARGINGTIMEING", false);

        broadcast(new Intent(Intent.ACTION_POWER_CONNECTED));

        assertNull(shadowOf(app).getNextStartedActivity());
        // With the setting off the flag stays as setUp left it.
        assertTrue(BatterReceiver.isactivitycall);
    }

    @Test
    public void secondConnectOpensNoSecondScreenUntilTheFirstCloses() {
        Saveboolean.savebooleandata(app, "CHARGINGTIMEING", true);
        broadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        // Taking the first intent off the queue lets the next assertNull see only starts caused by
        // the second connect.
        Intent opened = shadowOf(app).getNextStartedActivity();

        broadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        assertNull(shadowOf(app).getNextStartedActivity());

        // Destroying the first screen is what lets the third connect open a new one.
        Robolectric.buildActivity(CommonActivity.class, opened).setup().destroy();
        broadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        assertEquals(CommonActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reconnectingKeepsOneBatteryReceiver() {
        Saveboolean.savebooleandata(app, "CHARGINGTIMEING", true);
        broadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        broadcast(new Intent(Intent.ACTION_POWER_CONNECTED));

        // Counts receivers whose filter has ACTION_BATTERY_CHANGED; the second connect must not
        // have added another.
        int batteryReceivers = 0;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (wrapper.getBroadcastReceiver() instanceof BatterReceiver
                    && wrapper.getIntentFilter().hasAction(Intent.ACTION_BATTERY_CHANGED)) {
                batteryReceivers++;
            }
        }
        assertEquals(1, batteryReceivers);
    }

    @Test
    public void closedChargingScreenStopsItsClock() throws InterruptedException {
        // Threads that exist before the activity is created are left out, so only threads started
        // by it are checked.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        Robolectric.buildActivity(CommonActivity.class).setup().destroy();

        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // java.util.Timer names its threads "Timer-" plus a number by default, which is how
            // the screen's clock thread is found.
            if (!before.contains(thread) && thread.getName().startsWith("Timer-")) {
                // Waits up to 2 seconds for the thread to end before asserting it is no longer
                // alive.
                thread.join(2000);
                assertFalse(thread.isAlive());
            }
        }
    }

    @Test
    public void bootStartsUpdateService() {
        broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));

        // A boot-completed broadcast is expected to start UpdateService, nothing more.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void swipeFromLeftEdgeClosesChargingScreen() {
        Saveboolean.savebooleandata(app, "CHARGINGTIMEING", true);
        CommonActivity activity = Robolectric.buildActivity(CommonActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // The decor view may have zero width under Robolectric, so at least 300 px is used; with
        // 300 the touch runs from x 2 to 150 to 290.
        int width = Math.max(root.getWidth(), 300);
        long t = SystemClock.uptimeMillis();

        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, 200, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, width / 2, 205, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, width - 10, 205, 0));

        assertTrue(activity.isFinishing());
    }
}
