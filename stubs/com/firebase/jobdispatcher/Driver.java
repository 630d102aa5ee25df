// Stand-in for the firebase-jobdispatcher library (not served by any registry here): only the members this app calls; jobs run through the framework's JobScheduler.
package com.firebase.jobdispatcher;

/**
 * Where a dispatcher hands its jobs.
 */
public interface Driver {
    int schedule(Job job);
}
