package com.mivino.IntruderSelfe;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.io.IOException;

/**
 * Holds the camera for the break-in picture and runs its preview on the lock screen's hidden
 * SurfaceView; the camera needs a running preview to take a picture. The camera is static so any
 * lock screen can release it through relasecamera().
 */
public class Preview extends View implements SurfaceHolder.Callback {
    static Camera mCamera;
    SurfaceHolder mHolder;
    boolean surfaceready = false;

    public Preview(Activity activity, SurfaceView surfaceView) {
        super(activity);
        mHolder = surfaceView.getHolder();
        mHolder.addCallback(this);
        if (mHolder.getSurface() != null && mHolder.getSurface().isValid()) {
            surfaceready = true;
        }
    }

    /**
     * Takes over an opened camera; its preview starts now if the surface is ready, otherwise when
     * it becomes ready.
     */
    public void setCamera(Camera camera) {
        mCamera = camera;
        if (surfaceready) {
            startpreview();
        }
    }

    private void startpreview() {
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(mHolder);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceready = true;
        startpreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceready = false;
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }

    /**
     * Stops the preview and frees the camera for other apps; safe to call when none is open.
     */
    public static void relasecamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }
}
