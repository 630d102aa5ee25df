/*
 * Robolectric tests for the intruder picture. On a lock screen the front camera opens, and after a
 * third wrong PIN a picture is saved and recorded in HackAppPakageDB with the locked app's name.
 * Nothing is saved without camera permission or without a front camera, and PhotoListActivity
 * lists pictures newest first and clears the "SELFE" flag. setUp grants the camera and declares a
 * back camera as id 0 and a front camera as id 1. tearDown releases the static camera so the next
 * test starts with none open.
 */
package com.mivino.IntruderSelfe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renbeza.security.R;
import com.telterio.allarrylist.Utility;
import com.telterio.applock.Changepincode;
import com.telterio.applock.ChangepincodeTest;
import com.telterio.applock.Saveboolean;
import com.telterio.settings.SavePasswordand_emailid;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.util.List;

/** The picture a lock screen takes, and the list of pictures. */
@RunWith(RobolectricTestRunner.class)
public class IntruderSelfeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Only facing is set; the tests rely on nothing else in the info.
     */
    private static Camera.CameraInfo camera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        return info;
    }

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Cleared first so camera infos added by an earlier test do not remain.
        ShadowCamera.clearCameraInfo();
        ShadowCamera.addCameraInfo(0, camera(Camera.CameraInfo.CAMERA_FACING_BACK));
        ShadowCamera.addCameraInfo(1, camera(Camera.CameraInfo.CAMERA_FACING_FRONT));
    }

    @After
    public void tearDown() {
        Preview.relasecamera();
    }

    /** The lock screens' calls: preview and front camera on opening, a picture after too many wrong entries. */
    private static void lockScreenCatches(final Activity lock, final String appname) {
        Preview preview = new Preview(lock, new SurfaceView(lock));
        CameraUtility.setCamera(lock, preview);
        new TakePicture(new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // The picture callback hands the bytes and the app name to SaveImageTask, as a
                // lock screen does.
                new SaveImageTask(data, lock.getApplicationContext(), appname);
            }
        }, lock);
    }

    @Test
    public void wrongPinsOnTheLockScreenSaveAFrontCameraPictureForTheLockedApp() {
        Saveboolean.savebooleandata(app, "INTRUDERSELFE", true);
        new SavePasswordand_emailid(app).savePassword("2580");
        Intent intent = new Intent(app, Changepincode.class).putExtra("PAKAGENAME", app.getPackageName());
        Changepincode lock = Robolectric.buildActivity(Changepincode.class, intent).setup().get();
        // Id 1 is the front camera declared in setUp.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());

        // Two wrong PINs, 1111 against the saved 2580, store nothing; the third stores one row.
        ChangepincodeTest.type("1111");
        ChangepincodeTest.type("1111");
        assertEquals("within the allowed wrong entries", 0, new HackAppPakageDB(app).getAllLockedapp().size());
        ChangepincodeTest.type("1111");
        List<String[]> saved = new HackAppPakageDB(app).getAllLockedapp();
        assertEquals(1, saved.size());
        // Each row is the app name at index 0 and the picture's file path at index 1.
        assertEquals(lock.getAppname(), saved.get(0)[0]);
        File picture = new File(saved.get(0)[1]);
        assertTrue(picture.isFile());
        assertEquals(new File(Utility.pathdata_selfe).getAbsolutePath(), picture.getParent());
        // Saving a picture also sets SELFE, which the list screen clears later.
        assertTrue(Saveboolean.getbooleandata(app, "SELFE"));

        // Leaving the lock screen frees the camera.
        Camera camera = Preview.mCamera;
        // Releasing marks the camera released in the shadow and clears the static field.
        Preview.relasecamera();
        assertTrue(shadowOf(camera).isReleased());
        assertNull(Preview.mCamera);
    }

    @Test
    public void noPictureWithoutCameraPermissionOrFrontCamera() {
        Activity lock = Robolectric.buildActivity(Activity.class).setup().get();
        // With the camera denied, no camera is opened.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        lockScreenCatches(lock, "Gallery");
        assertNull(Preview.mCamera);

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // With only a back camera declared, no camera is opened either.
        ShadowCamera.clearCameraInfo();
        ShadowCamera.addCameraInfo(0, camera(Camera.CameraInfo.CAMERA_FACING_BACK));
        lockScreenCatches(lock, "Gallery");
        assertNull(Preview.mCamera);

        // Neither attempt stored a row or set SELFE.
        assertEquals(0, new HackAppPakageDB(app).getAllLockedapp().size());
        assertFalse(Saveboolean.getbooleandata(app, "SELFE"));
    }

    @Test
    public void listShowsEachPictureWithItsAppNewestFirstAndClearsTheRedDot() {
        Saveboolean.savebooleandata(app, "INTRUDERSELFE", true);
        // Constructing SaveImageTask is enough to store the picture here; no further call follows.
        new SaveImageTask(new byte[]{1}, app, "Gallery");
        new SaveImageTask(new byte[]{2}, app, "Messages");
        assertTrue(Saveboolean.getbooleandata(app, "SELFE"));

        PhotoListActivity list = Robolectric.buildActivity(PhotoListActivity.class).setup().get();
        ListView listView = list.findViewById(R.id.photolist);
        assertEquals(2, listView.getAdapter().getCount());
        View first = listView.getAdapter().getView(0, null, listView);
        View second = listView.getAdapter().getView(1, null, listView);
        // Messages was saved second and shows at index 0, so the list runs newest first.
        assertEquals("Messages", ((TextView) first.findViewById(R.id.appname)).getText().toString());
        assertEquals("Gallery", ((TextView) second.findViewById(R.id.appname)).getText().toString());
        assertEquals(View.GONE, list.findViewById(R.id.emptytext).getVisibility());
        // Opening the list clears SELFE.
        assertFalse(Saveboolean.getbooleandata(app, "SELFE"));
    }
}
