// Stand-in for the firebase-jobdispatcher library (not served by any registry here): only the members this app calls; jobs run through the framework's JobScheduler.
package com.firebase.jobdispatcher;

/**
 * Base of a job's service: the framework's JobScheduler starts it and it hands the run on to
 * onStartJob / onStopJob with the job's tag.
 */
public abstract class JobService extends android.app.job.JobService {
    static final String EXTRA_TAG = "com.firebase.jobdispatcher.TAG";
    private android.app.job.JobParameters running;

    /**
     * Returns true while work goes on in the background; call jobFinished when it ends.
     */
    public abstract boolean onStartJob(JobParameters job);

    /**
     * Returns true to have the job run again later.
     */
    public abstract boolean onStopJob(JobParameters job);

    @Override
    public final boolean onStartJob(android.app.job.JobParameters params) {
        running = params;
        return onStartJob(wrap(params));
    }

    @Override
    public final boolean onStopJob(android.app.job.JobParameters params) {
        return onStopJob(wrap(params));
    }

    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        if (running != null)
            jobFinished(running, needsReschedule);
    }

    private static JobParameters wrap(final android.app.job.JobParameters params) {
        return new JobParameters() {
            @Override
            public String getTag() {
                return params.getExtras() == null ? null : params.getExtras().getString(EXTRA_TAG);
            }
        };
    }
}
