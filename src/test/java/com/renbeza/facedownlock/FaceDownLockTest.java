/*
 * Robolectric tests of the face-down lock. They cover the settings screen and its first-visit
 * tutorial, the list rows that switch the lock and pick an action, and icon loading in the
 * app-list dialog. They also cover MotionControlService, which acts on accelerometer readings.
 * setUp registers one shadow accelerometer, so tests can count its listeners and send readings by
 * hand. The on flag, the chosen option and the URL or package live in Saveboolean. The screens
 * write them and the service reads them. tearDown clears the service's static reference after each
 * test.
 */
package com.renbeza.facedownlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.add.com.JsonParsing;
import com.mivino.perchestoutrial.FacedownLock_Tutorial;
import com.renbeza.security.R;
import com.telterio.applock.CacheStore;
import com.telterio.applock.Saveboolean;
import com.telterio.navation.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

/** Face-down lock settings and the face-down action. */
@RunWith(RobolectricTestRunner.class)
public class FaceDownLockTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowSensorManager sensors;
    /**
     * The only accelerometer, added in setUp; tilt sends every reading through it.
     */
    private Sensor accelerometer;

    @Before
    public void setUp() {
        SensorManager manager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        sensors = shadowOf(manager);
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
    }

    @After
    public void tearDown() {
        // Clears the static service reference so an instance made by one test is not seen by the
        // next.
        MotionControlService.motionControlService = null;
    }

    /**
     * Sends one reading with only the z axis set. The last test expects positive z (9.8) to do
     * nothing and negative z (−9.8) to trigger the action.
     */
    private void tilt(float z) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{0f, 0f, z}).build());
    }

    /** Lays the list out and returns the view of a row. */
    private static View row(FaceDownSettings screen, int position) {
        // Measuring and laying out at a fixed 1080×1920 makes the RecyclerView bind its rows.
        // Without this, findViewHolderForAdapterPosition returns null and itemView would throw.
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Clicks the ripple layout's first child, which carries the click listener.
     */
    private static void tap(View ripple) {
        ((ViewGroup) ripple).getChildAt(0).performClick();
    }

    @Test
    public void firstVisitShowsTheTutorialWhoseTryTurnsItOn() {
        FaceDownSettings settings = Robolectric.buildActivity(FaceDownSettings.class).setup().get();
        // On the first visit the settings screen starts the tutorial with ISBUTTON set to true,
        // then finishes itself.
        Intent tutorial = shadowOf(settings).getNextStartedActivity();
        assertEquals(FacedownLock_Tutorial.class.getName(), tutorial.getComponent().getClassName());
        assertTrue(tutorial.getBooleanExtra("ISBUTTON", false));
        assertTrue(settings.isFinishing());

        FacedownLock_Tutorial screen = Robolectric.buildActivity(FacedownLock_Tutorial.class, tutorial).setup().get();
        // The tutorial's button turns the lock on and returns to the settings screen.
        tap(screen.findViewById(R.id.eccessbutton));
        assertTrue(Saveboolean.getbooleandata(app, "FACEDOWNLOCK_ACTIVE"));
        assertEquals(FaceDownSettings.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rowsSwitchTheLockAndChooseAWebsite() throws Exception {
        // The lock starts on, so the screen registers exactly one accelerometer listener when it
        // is created.
        Saveboolean.savebooleandata(app, "FACEDOWNLOCK_ACTIVE", true);
        // The home screen the user came from builds the ad settings that full_add reads.
        Field json = MainActivity.class.getDeclaredField("jsonParsing");
        json.setAccessible(true);
        json.set(null, new JsonParsing());
        FaceDownSettings screen = Robolectric.buildActivity(FaceDownSettings.class).setup().get();
        assertEquals(1, sensors.getListeners().size());

        // Row 1 switches the lock. One tap turns off the stored flag, the switch and the sensor
        // listener together, and a second tap turns all three back on.
        View toggle = row(screen, 1);
        tap(toggle.findViewById(R.id.layout_item));
        assertFalse(Saveboolean.getbooleandata(app, "FACEDOWNLOCK_ACTIVE"));
        assertFalse(((SwitchCompat) toggle.findViewById(R.id.settingcheckbox)).isChecked());
        assertTrue(sensors.getListeners().isEmpty());
        tap(toggle.findViewById(R.id.layout_item));
        assertTrue(Saveboolean.getbooleandata(app, "FACEDOWNLOCK_ACTIVE"));
        assertEquals(1, sensors.getListeners().size());

        // Row 2 opens FaceDownOption. Picking movelayout and pressing OK opens the website dialog.
        tap(row(screen, 2).findViewById(R.id.layout_item));
        Dialog option = ShadowDialog.getLatestDialog();
        assertTrue(option instanceof FaceDownOption);
        option.findViewById(R.id.movelayout).performClick();
        option.findViewById(R.id.okbtn).performClick();
        Dialog website = ShadowDialog.getLatestDialog();
        assertTrue(website instanceof Websiteurldilog);

        // An empty address is refused and nothing changes.
        website.findViewById(R.id.okbtn).performClick();
        assertEquals(app.getString(R.string.enter_web_url), ShadowToast.getTextOfLatestToast());
        assertTrue(website.isShowing());
        // The empty address changes nothing: the stored option is still 1.
        assertEquals(1, Saveboolean.get_option_fd(app));

        ((EditText) website.findViewById(R.id.weburl)).setText("www.example.com");
        website.findViewById(R.id.okbtn).performClick();
        assertFalse(website.isShowing());
        assertEquals(3, Saveboolean.get_option_fd(app));
        assertEquals("http://www.example.com", Saveboolean.get_url_pkgname(app));
        TextView action = row(screen, 2).findViewById(R.id.discrption);
        // Row 2 now shows the open_website text, a hyphen, and the saved address.
        assertEquals(app.getString(R.string.open_website) + "-http://www.example.com", action.getText().toString());
    }

    @Test
    public void reusedAppRowKeepsTheIconOfItsNewApp() {
        // The paused executor holds AsyncTask work until runAll. This lets the row be reused while
        // the first icon load is still waiting.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        // The first package's icon comes from the package manager and the second's from
        // CacheStore. The two bitmaps differ, so the test can tell them apart.
        shadowOf(app.getPackageManager()).setApplicationIcon("com.example.first",
                new BitmapDrawable(app.getResources(), Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        Bitmap second = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        CacheStore.getInstance().saveCacheFile("com.example.second", second);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AllAppListDilog dialog = new AllAppListDilog(activity,
                new ArrayList<>(Arrays.asList("com.example.first", "com.example.second")));
        dialog.show();

        // The first app's icon is still loading when its row is scrolled away and reused.
        View row = dialog.alldolderadpter.getView(0, null, dialog.applistview);
        dialog.alldolderadpter.getView(1, row, dialog.applistview);
        // Runs the queued loads, then the looper, so both results arrive. The row must end with
        // the second app's bitmap, not the late result for the first app.
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();

        ImageView icon = row.findViewById(R.id.app_icon);
        // assertSame checks that this is the exact bitmap stored in the cache, not an equal copy.
        assertSame(second, ((BitmapDrawable) icon.getDrawable()).getBitmap());
    }

    @Test
    public void faceDownDoesTheChosenActionOncePerTurn() {
        Saveboolean.savebooleandata(app, "FACEDOWNLOCK_ACTIVE", true);
        // Option 3 with a saved URL: turning face down opens that URL.
        Saveboolean.save_option_fd(app, 3);
        Saveboolean.save_url_pkgname(app, "http://www.example.com");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Creating the service registers its listener; the test does not need to keep the object.
        new MotionControlService(activity);

        tilt(9.8f);
        // Face up starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
        tilt(-9.8f);
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://www.example.com", web.getDataString());
        // A second face-down reading with no face-up in between starts nothing; the phone must
        // turn over first.
        tilt(-9.7f);
        assertNull("still face down: nothing more", shadowOf(app).getNextStartedActivity());

        // Option 1 opens the home screen after a new turn over.
        Saveboolean.save_option_fd(app, 1);
        tilt(9.8f);
        tilt(-9.8f);
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));

        // Option 2 launches the saved package; the app's own package is used as that package.
        Saveboolean.save_option_fd(app, 2);
        Saveboolean.save_url_pkgname(app, app.getPackageName());
        tilt(9.8f);
        tilt(-9.8f);
        assertEquals(app.getPackageName(), shadowOf(app).getNextStartedActivity().getComponent().getPackageName());

        // Turned off, the phone is no longer watched.
        Saveboolean.savebooleandata(app, "FACEDOWNLOCK_ACTIVE", false);
        // A service created while the flag is off registers no listener.
        new MotionControlService(activity);
        assertTrue(sensors.getListeners().isEmpty());
    }
}
