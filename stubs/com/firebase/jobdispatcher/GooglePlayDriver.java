// Stand-in for the firebase-jobdispatcher library (not served by any registry here): only the members this app calls; jobs run through the framework's JobScheduler.
package com.firebase.jobdispatcher;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

/**
 * Schedules each job with the framework's JobScheduler, under an id made from its tag.
 */
public class GooglePlayDriver {
    private final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Two tags with the same hashCode get one JobScheduler id and so stand for one job, unlike the
     * library, which tells jobs apart by the whole tag string.
     */
    static int jobId(String tag) {
        return tag == null ? 0 : tag.hashCode();
    }

    public int schedule(Job job) {
        // Jobs go to the framework's JobScheduler, not to Google Play services as with the
        // library's driver.
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler == null)
            return FirebaseJobDispatcher.SCHEDULE_RESULT_NO_DRIVER_AVAILABLE;
        int id = jobId(job.getTag());
        if (!job.shouldReplaceCurrent() && scheduler.getPendingJob(id) != null)
            return FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS;
        JobInfo.Builder builder = new JobInfo.Builder(id, new ComponentName(context, job.getService()));
        PersistableBundle extras = new PersistableBundle();
        extras.putString(JobService.EXTRA_TAG, job.getTag());
        builder.setExtras(extras);
        Trigger.ExecutionWindowTrigger window = job.getTrigger();
        if (job.isRecurring()) {
            builder.setPeriodic(Math.max(window.getWindowEnd(), 15 * 60) * 1000L);
        } else {
            builder.setMinimumLatency(window.getWindowStart() * 1000L);
            builder.setOverrideDeadline(window.getWindowEnd() * 1000L);
        }
        int constraints = job.getConstraints();
        if ((constraints & Constraint.ON_UNMETERED_NETWORK) != 0)
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED);
        else if ((constraints & Constraint.ON_ANY_NETWORK) != 0)
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        if ((constraints & Constraint.DEVICE_CHARGING) != 0)
            builder.setRequiresCharging(true);
        if ((constraints & Constraint.DEVICE_IDLE) != 0)
            builder.setRequiresDeviceIdle(true);
        builder.setPersisted(job.getLifetime() == Lifetime.FOREVER);
        RetryStrategy retry = job.getRetryStrategy();
        builder.setBackoffCriteria(retry.getInitialBackoff() * 1000L,
                retry.getPolicy() == RetryStrategy.RETRY_POLICY_LINEAR ? JobInfo.BACKOFF_POLICY_LINEAR : JobInfo.BACKOFF_POLICY_EXPONENTIAL);
        return scheduler.schedule(builder.build()) == JobScheduler.RESULT_SUCCESS
                ? FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS : FirebaseJobDispatcher.SCHEDULE_RESULT_UNKNOWN_ERROR;
    }
}
