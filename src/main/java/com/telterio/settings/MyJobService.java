package com.telterio.settings;

import android.content.Intent;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

/**
 * Job scheduled at launch: it starts the app-lock service again if the system has stopped it.
 */
public class MyJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters job) {
        Intent intent = new Intent();
        intent.setClassName(getPackageName(), "com.renbeza.serviceslock.AppCheckServices");
        try {
            startService(intent);
        } catch (IllegalStateException e) {
            // Android 8 and later refuse a service start while the app is in the background.
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        return false;
    }
}
