package com.renbeza.facedownlock;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;

import com.telterio.applock.Saveboolean;

/**
 * Face-down watcher. Each construction starts watching the accelerometer when
 * "FACEDOWNLOCK_ACTIVE" is on and stops it when off. When the phone is laid face down it does the
 * saved action (get_option_fd): 1 goes to the home screen, closing the app in front; 2 opens the
 * app saved in get_url_pkgname; 3 opens the web address saved there.
 */
public class MotionControlService implements SensorEventListener {
    /**
     * The one listener in use, so repeated constructions never register twice.
     */
    static MotionControlService motionControlService;
    /**
     * z below this (m/s²) means the screen faces the ground; above the lift value it is turned up
     * again.
     */
    static final float FACE_DOWN_Z = -8.0f, LIFT_Z = 0f;
    Context context;
    SensorManager sensorManager;
    boolean isfacedown = false;

    public MotionControlService(Activity activity) {
        Context app = activity.getApplicationContext();
        if (motionControlService != null) {
            motionControlService.sensorManager.unregisterListener(motionControlService);
            motionControlService = null;
        }
        if (Saveboolean.getbooleandata(app, "FACEDOWNLOCK_ACTIVE")) {
            context = app;
            sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
            Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (accelerometer != null) {
                sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
                motionControlService = this;
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float z = event.values[2];
        if (!isfacedown && z < FACE_DOWN_Z) {
            isfacedown = true;
            facedown_action();
        } else if (isfacedown && z > LIFT_Z) {
            isfacedown = false;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private void facedown_action() {
        Intent intent = null;
        int option = Saveboolean.get_option_fd(context);
        if (option == 1) {
            intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
        } else if (option == 2) {
            intent = context.getPackageManager().getLaunchIntentForPackage(Saveboolean.get_url_pkgname(context));
        } else if (option == 3) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Saveboolean.get_url_pkgname(context)));
        }
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
