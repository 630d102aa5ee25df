package com.mivino.IntruderSelfe;

import android.app.Activity;
import android.hardware.Camera;

import com.telterio.navation.PermationChake;

/**
 * Opens the front camera for the break-in picture.
 */
public class CameraUtility {

    /**
     * Opens the first front-facing camera and gives it to the preview. Nothing opens without the
     * camera permission, without a front camera, or while another app holds it.
     */
    public static void setCamera(Activity activity, Preview preview) {
        if (!new PermationChake().isCameraAllowed(activity)) {
            return;
        }
        Preview.relasecamera();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                try {
                    preview.setCamera(Camera.open(i));
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
