package com.mivino.IntruderSelfe;

import android.app.Activity;
import android.hardware.Camera;

/**
 * Takes the break-in picture with the camera CameraUtility opened; the JPEG goes to the callback.
 */
public class TakePicture {

    public TakePicture(Camera.PictureCallback jpegCallback, Activity activity) {
        if (Preview.mCamera == null) {
            return;
        }
        try {
            Preview.mCamera.takePicture(null, null, jpegCallback);
        } catch (RuntimeException e) {
            // The preview has not started yet, so no picture can be taken.
            e.printStackTrace();
        }
    }
}
