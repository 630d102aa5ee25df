/*
 * Robolectric tests that drive the Settings screen by clicking its list rows by adapter position,
 * then check the flags saved through Saveboolean, the intents and dialogs that follow, and what
 * the next screens (launcher, PIN and pattern setup, folder unlock, language list) do with those
 * values. open builds a fully resumed Settings activity, row lays the whole list out and returns
 * the holder at a position, and click taps a row and then drains the main looper so posted work
 * has run before any assertion. Preferences persist across the activities of one test, so a second
 * open() shows what the first one saved. The static Settings.ischnagepattner flag and
 * MainActivity's static jsonParsing are set before each test.
 */
package com.telterio.settings;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.add.com.JsonParsing;
import com.benhirashima.deviceadminbugdemo.AdminReceiver;
import com.mivino.perchestoutrial.Random_Keybord_Tutrial;
import com.renbeza.language.LanguageList;
import com.renbeza.loginscreen.Launcheractivity;
import com.renbeza.loginscreen.Setpassword;
import com.renbeza.security.R;
import com.sm.mallowpattnerlock.SampleSetPatternActivity;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.FolderPasswordDatabase;
import com.telterio.applock.ActivityStartingHandler;
import com.telterio.applock.Saveboolean;
import com.telterio.dilog.PreventUninstallerDialog;
import com.telterio.navation.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import me.zhanghai.android.patternlock.PatternScreen;
import me.zhanghai.android.patternlock.PatternUtils;
import me.zhanghai.android.patternlock.PatternView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The flag is static and the change-pattern paths set it to true, so it is cleared here
        // rather than left over from an earlier test.
        Settings.ischnagepattner = false;
        // Settings is opened from the home screen, which has read the ad settings by then.
        Field json = MainActivity.class.getDeclaredField("jsonParsing");
        // The field is private, so access must be forced; passing null to set only works because
        // the field is static.
        json.setAccessible(true);
        json.set(null, new JsonParsing());
    }

    @After
    public void tearDown() {
        // The language test moves the default locale to Spanish; this puts it back to US after
        // every test, whatever it was before.
        Locale.setDefault(Locale.US);
    }

    // Held as Activity, so the test also compiles without the lifecycle classes on the class path.
    private Activity open() {
        // setup runs create, start and resume, so the row views exist by the time a test clicks
        // them.
        return Robolectric.buildActivity(Settings.class).setup().get();
    }

    /** Lays the whole list out so every row has a holder. */
    private WeatherAdapter.ViewHolder row(Activity s, int position) {
        RecyclerView rv = (RecyclerView) s.findViewById(R.id.recyclerview);
        // Without change animations, the holder found after a click-and-relayout is the one now
        // bound to that position.
        rv.setItemAnimator(null);
        // An exact 40000-pixel height leaves room for every one of the 26 rows; in a shorter box,
        // rows past the bottom get no holder and findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 40000);
        // Positions that are not laid out give null, which the callers would then dereference.
        return (WeatherAdapter.ViewHolder) rv.findViewHolderForAdapterPosition(position);
    }

    private void click(Activity s, int position) {
        ((ViewGroup) row(s, position).layoutRipple).getChildAt(0).performClick();
        // Dialogs, toggles and started activities may be posted to the main thread, so the queue
        // is drained before checking results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent next(Activity a) {
        // Each call pops one started intent; null means nothing was started since the last call,
        // which the header and cancel checks rely on.
        return shadowOf(a).getNextStartedActivity();
    }

    private void savePattern(String sha) {
        // commit writes synchronously, so an activity built right after already reads this pattern
        // hash.
        app.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE).edit()
                .putString("PATTERNLOCK", sha).commit();
    }

    private void chooseLockType(Activity s, int which) {
        // Row 5 opens the lock-type list; item 0 leads to the PIN screen and item 1 to the pattern
        // screen, as the tests below show.
        click(s, 5);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // Passing the adapter's own view for the item fires the dialog's click listener as a real
        // tap would.
        list.performItemClick(list.getAdapter().getView(which, null, list), which, which);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void switchesAreSavedAndShownAgainOnReturn() {
        Activity s = open();
        // Rows 1, 9 and 10 store the keys Lock_new_App, VISIBLE_PTNER and VIBRATION_ON_OFF.
        click(s, 1);
        click(s, 9);
        click(s, 10);
        assertTrue(Saveboolean.getbooleandata(app, "Lock_new_App"));
        assertTrue(Saveboolean.getbooleandata(app, "VISIBLE_PTNER"));
        assertTrue(Saveboolean.getbooleandata(app, "VIBRATION_ON_OFF"));

        // A fresh Settings instance must read the switch states back from preferences rather than
        // keep them in memory.
        Activity again = open();
        assertTrue(row(again, 1).switchbutton.isChecked());
        assertTrue(row(again, 9).switchbutton.isChecked());
        assertTrue(row(again, 10).switchbutton.isChecked());
        // Row 3 (prevent uninstall) was not touched, so its switch stays off.
        assertFalse(row(again, 3).switchbutton.isChecked());
        click(again, 10);
        assertFalse(Saveboolean.getbooleandata(app, "VIBRATION_ON_OFF"));
        assertFalse(row(again, 10).switchbutton.isChecked());
    }

    @Test
    public void fingerprintIsOfferedOnlyWithAnEnrolledSensor() {
        Activity s = open();
        // With no sensor reported, the tap leaves both the flag and the switch off.
        click(s, 6);
        assertFalse(Saveboolean.getbooleandata(app, "FINGERPRINT"));
        assertFalse(row(s, 6).switchbutton.isChecked());

        FingerprintManager fm = (FingerprintManager) app.getSystemService(Context.FINGERPRINT_SERVICE);
        ShadowFingerprintManager sensor = Shadow.extract(fm);
        // Hardware plus one enrolled fingerprint now makes the same activity accept the tap, so
        // the check runs at click time, not at startup.
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        click(s, 6);
        assertTrue(Saveboolean.getbooleandata(app, "FINGERPRINT"));
        assertTrue(row(s, 6).switchbutton.isChecked());
    }

    @Test
    public void preventUninstallAsksForDeviceAdminAndOffRemovesIt() {
        Activity s = open();
        // Row 3 does not flip at once; it first shows PreventUninstallerDialog.
        click(s, 3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PreventUninstallerDialog);
        dialog.findViewById(R.id.enablebutton).performClick();

        Intent ask = next(s);
        ComponentName admin = new ComponentName(s, AdminReceiver.class);
        // Enabling asks the system to add AdminReceiver as device admin.
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, ask.getAction());
        assertEquals(admin, ask.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));

        DevicePolicyManager dpm = (DevicePolicyManager) s.getSystemService(Context.DEVICE_POLICY_SERVICE);
        // Marking the admin active and returning RESULT_OK stands for the user's consent; only
        // then are the flag and the switch turned on.
        shadowOf(dpm).setActiveAdmin(admin);
        shadowOf(s).receiveResult(ask, Activity.RESULT_OK, null);
        assertTrue(Saveboolean.getbooleandata(app, "PREVENTINSTALLER"));
        assertTrue(row(s, 3).switchbutton.isChecked());

        // Turning it off needs no dialog: the admin is removed and the flag and switch cleared in
        // one tap.
        click(s, 3);
        assertFalse(dpm.isAdminActive(admin));
        assertFalse(Saveboolean.getbooleandata(app, "PREVENTINSTALLER"));
        assertFalse(row(s, 3).switchbutton.isChecked());
    }

    @Test
    public void declinedOrCancelledProtectionStaysOff() {
        Activity s = open();
        click(s, 3);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelbutton).performClick();
        // Cancel starts no activity at all.
        assertNull(next(s));

        click(s, 3);
        ShadowDialog.getLatestDialog().findViewById(R.id.enablebutton).performClick();
        // If the admin request comes back cancelled, the flag and switch stay off.
        shadowOf(s).receiveResult(next(s), Activity.RESULT_CANCELED, null);
        assertFalse(Saveboolean.getbooleandata(app, "PREVENTINSTALLER"));
        assertFalse(row(s, 3).switchbutton.isChecked());
    }

    @Test
    public void lockTypeChoiceIsUsedByTheNextUnlock() {
        // Both a PIN and a pattern hash already exist, so picking pattern switches the lock type
        // at once instead of asking for a new code.
        new SavePasswordand_emailid(app).savePassword("1234");
        savePattern("abc");
        Activity s = open();
        chooseLockType(s, 1);
        // LOCKTYPE true stands for pattern lock.
        assertTrue(Saveboolean.getbooleandata(app, "LOCKTYPE"));
        assertEquals(s.getString(R.string.st_pattern), row(s, 5).discptration.getText().toString());

        // The launcher gets both storage permissions so it goes on to open the unlock screen.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(Launcheractivity.class).setup();
        // The launcher reads LOCKTYPE and starts PatternScreen instead of the PIN screen.
        assertEquals(PatternScreen.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lockTypeWithoutACodeLeadsToSettingOne() {
        Activity s = open();
        chooseLockType(s, 1);
        // No pattern is stored, so the choice opens pattern setup with ISSETPASSWORD "NO" and
        // leaves LOCKTYPE false until a pattern is made.
        Intent pattern = next(s);
        assertEquals(SampleSetPatternActivity.class.getName(), pattern.getComponent().getClassName());
        assertEquals("NO", pattern.getStringExtra("ISSETPASSWORD"));
        assertTrue(Settings.ischnagepattner);
        assertFalse(Saveboolean.getbooleandata(app, "LOCKTYPE"));

        chooseLockType(s, 0);
        // No PIN is stored in this test either, so choosing PIN opens Setpassword.
        Intent pin = next(s);
        assertEquals(Setpassword.class.getName(), pin.getComponent().getClassName());
        assertEquals("NO", pin.getStringExtra("ISSETPASSWORD"));
    }

    @Test
    public void changePinSavesTheNewPinAndChangePatternOpensThePatternScreen() {
        new SavePasswordand_emailid(app).savePassword("1234");
        Activity s = open();
        // Row 7 is change PIN; the intent is fed straight into a Setpassword instance.
        click(s, 7);
        Intent change = next(s);
        assertEquals("NO", change.getStringExtra("ISSETPASSWORD"));
        Activity set = Robolectric.buildActivity(Setpassword.class, change).setup().get();
        // The new PIN is keyed twice, the second round being the confirmation, each round ended
        // with ok.
        for (int round = 0; round < 2; round++) {
            for (int id : new int[]{R.id.pin_btn5, R.id.pin_btn6, R.id.pin_btn7, R.id.pin_btn8}) {
                set.findViewById(id).performClick();
            }
            set.findViewById(R.id.okbtn).performClick();
        }
        // Buttons 5, 6, 7, 8 give "5678", which replaces "1234".
        assertEquals("5678", SavePasswordand_emailid.getPassword(app));
        assertFalse(Saveboolean.getbooleandata(app, "LOCKTYPE"));

        // Row 8 is change pattern.
        click(s, 8);
        Intent pattern = next(s);
        assertEquals(SampleSetPatternActivity.class.getName(), pattern.getComponent().getClassName());
        assertEquals("NO", pattern.getStringExtra("ISSETPASSWORD"));
        assertTrue(Settings.ischnagepattner);
    }

    private void chooseDelay(Activity s, int rippleId) {
        // Row 13 opens the relock-delay dialog.
        click(s, 13);
        Dialog timer = ShadowDialog.getLatestDialog();
        assertTrue(timer instanceof Timerpoup);
        ((ViewGroup) timer.findViewById(rippleId)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void relockDelayIsSavedAndShown() {
        Activity s = open();
        chooseDelay(s, R.id.oneminte);
        // One minute is stored in milliseconds: 60000.
        assertEquals(60000L, Saveboolean.get_relocktimer(app));
        assertEquals("1 " + s.getString(R.string.Minute), row(s, 13).discptration.getText().toString());
        // A new Settings instance shows the same text from the saved delay.
        assertEquals("1 " + s.getString(R.string.Minute), row(open(), 13).discptration.getText().toString());
    }

    @Test
    public void untilScreenOffIsSavedAndEndsEarlierAllowances() {
        // An allowance from before must be dropped once "until the screen is locked" is chosen.
        ActivityStartingHandler.tempAllowedPackages.put("some.app", 0L);
        Activity s = open();
        chooseDelay(s, R.id.untilthescrren);
        assertTrue(Saveboolean.get_untilscreenoff(app));
        assertTrue(ActivityStartingHandler.tempAllowedPackages.isEmpty());
        assertEquals(s.getString(R.string.Until_the_screen_is_locked), row(open(), 13).discptration.getText().toString());

        // Choosing zero seconds turns the screen-off mode off again and stores a delay of 0.
        chooseDelay(s, R.id.zerosec);
        assertFalse(Saveboolean.get_untilscreenoff(app));
        assertEquals(0L, Saveboolean.get_relocktimer(app));
    }

    @Test
    public void randomKeyboardToggles() {
        Activity s = open();
        // Row 11 opens the random-keyboard tutorial, whose button toggles RANDOM_KEYBOARD and
        // swaps its label between Enable and Disable.
        click(s, 11);
        Intent tutorial = next(s);
        assertEquals(Random_Keybord_Tutrial.class.getName(), tutorial.getComponent().getClassName());
        Activity t = Robolectric.buildActivity(Random_Keybord_Tutrial.class, tutorial).setup().get();
        Button enable = (Button) t.findViewById(R.id.eccessbutton2);
        assertEquals(t.getString(R.string.Enable_btn), enable.getText().toString());
        enable.performClick();
        assertTrue(Saveboolean.getbooleandata(app, "RANDOM_KEYBOARD"));
        assertEquals(t.getString(R.string.Disable_btn), enable.getText().toString());
        enable.performClick();
        assertFalse(Saveboolean.getbooleandata(app, "RANDOM_KEYBOARD"));
    }

    @Test
    public void unlockAllFolderLocksAsksForThePinThenRemovesEveryPassword() {
        // The app PIN is 1234, and each of the two folders has its own password.
        new SavePasswordand_emailid(app).savePassword("1234");
        FolderNmaeDatabase folders = new FolderNmaeDatabase(app);
        folders.insertApp_Data("Trips", "trips1", "imagefolder");
        folders.insertApp_Data("Work", "work1", "imagefolder");
        FolderPasswordDatabase passwords = new FolderPasswordDatabase(app);
        passwords.insert_password("trips1", "1111");
        passwords.insert_password("work1", "2222");

        Activity s = open();
        click(s, 14);
        Activity unlock = Robolectric.buildActivity(UnlockAllFolderLock.class, next(s)).setup().get();
        EditText pin = (EditText) unlock.findViewById(R.id.pinfield);
        // A wrong PIN leaves every folder password and shows the wrong-code text.
        pin.setText("9999");
        unlock.findViewById(R.id.okbutton).performClick();
        assertEquals("1111", passwords.ispassword("trips1"));
        assertEquals(unlock.getString(R.string.st_wrong_code),
                ((TextView) unlock.findViewById(R.id.message)).getText().toString());

        pin.setText("1234");
        unlock.findViewById(R.id.okbutton).performClick();
        // ispassword gives the string "null", not a null reference, for a folder without a
        // password.
        assertEquals("null", passwords.ispassword("trips1"));
        assertEquals("null", passwords.ispassword("work1"));
        // After success the unlock screen finishes itself.
        assertTrue(unlock.isFinishing());
    }

    @Test
    public void patternUsersRemoveFolderLocksWithTheirPattern() {
        List<PatternView.Cell> pattern = Arrays.asList(PatternView.Cell.of(0, 0), PatternView.Cell.of(1, 1),
                PatternView.Cell.of(2, 2), PatternView.Cell.of(2, 1));
        // The pattern's SHA-1 string is stored as PATTERNLOCK, and LOCKTYPE true makes the unlock
        // screen hide the PIN field and take a pattern.
        savePattern(PatternUtils.patternToSha1String(pattern));
        Saveboolean.savebooleandata(app, "LOCKTYPE", true);
        new FolderNmaeDatabase(app).insertApp_Data("Trips", "trips1", "imagefolder");
        FolderPasswordDatabase passwords = new FolderPasswordDatabase(app);
        passwords.insert_password("trips1", "1111");

        Activity unlock = Robolectric.buildActivity(UnlockAllFolderLock.class).setup().get();
        assertEquals(View.GONE, unlock.findViewById(R.id.pinfield).getVisibility());
        ((PatternView.OnPatternListener) unlock).onPatternDetected(Arrays.asList(PatternView.Cell.of(0, 0), PatternView.Cell.of(0, 1),
                PatternView.Cell.of(0, 2), PatternView.Cell.of(1, 2)));
        // A different pattern removes nothing.
        assertEquals("1111", passwords.ispassword("trips1"));
        ((PatternView.OnPatternListener) unlock).onPatternDetected(pattern);
        assertEquals("null", passwords.ispassword("trips1"));
    }

    @Test
    public void languageIsSavedAndAppliedAtTheNextLaunch() {
        Activity s = open();
        // Row 17 opens the language list; its title uses st_language.
        click(s, 17);
        Activity list = Robolectric.buildActivity(LanguageList.class, next(s)).setup().get();
        ListView lv = (ListView) list.findViewById(R.id.languagelist);
        assertEquals(s.getString(R.string.st_language), row(s, 17).txtTitle.getText().toString());
        // Item 2 stores position 2 and the code "es", then the list closes.
        lv.performItemClick(lv.getAdapter().getView(2, null, lv), 2, 2);
        assertEquals(2, Saveboolean.get_lan_possition(app));
        assertEquals("es", Saveboolean.get_language(app));
        assertTrue(list.isFinishing());

        // The launcher applies the saved language both to the default locale and to its resources'
        // configuration.
        Activity launcher = Robolectric.buildActivity(Launcheractivity.class).setup().get();
        assertEquals("es", Locale.getDefault().getLanguage());
        assertEquals("es", launcher.getResources().getConfiguration().locale.getLanguage());
    }

    @Test
    public void aboutShowsNameAndVersionAndTheGuideRowsOpenTheirPages() {
        Activity s = open();
        // Row 22 opens the about screen, which shows the app name and version "1.0".
        click(s, 22);
        Activity about = Robolectric.buildActivity(Aboutapplock.class, next(s)).setup().get();
        assertEquals(about.getString(R.string.app_name),
                ((TextView) about.findViewById(R.id.appname)).getText().toString());
        assertEquals(about.getString(R.string.st_version) + " 1.0",
                ((TextView) about.findViewById(R.id.appversion)).getText().toString());

        // Row 2 opens MustReadActivity, row 24 starts an ACTION_VIEW intent, and row 25 shows a
        // dialog.
        click(s, 2);
        assertEquals(MustReadActivity.class.getName(), next(s).getComponent().getClassName());
        click(s, 24);
        assertEquals(Intent.ACTION_VIEW, next(s).getAction());
        click(s, 25);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void headersShowTheirSectionAndDoNothing() {
        Activity s = open();
        // The row data sits in a static list on Settings.setting and has 26 entries.
        assertEquals(26, Settings.setting.os_versions.size());
        // Header labels are drawn with three leading spaces.
        assertEquals("   " + s.getString(R.string.General), row(s, 4).button1.getText().toString());
        // Tapping headers 0, 4 and 18 starts nothing, and their switches are invisible.
        for (int header : new int[]{0, 4, 18}) {
            click(s, header);
            assertNull(next(s));
            assertEquals(View.INVISIBLE, row(s, header).switchbutton.getVisibility());
        }
    }
}
