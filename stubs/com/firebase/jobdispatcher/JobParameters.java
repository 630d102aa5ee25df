// Stand-in for the firebase-jobdispatcher library (not served by any registry here): only the members this app calls; jobs run through the framework's JobScheduler.
package com.firebase.jobdispatcher;

/**
 * What a running job is told about itself.
 */
public interface JobParameters {
    String getTag();
}
