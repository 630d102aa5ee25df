// Stand-in for the firebase-jobdispatcher library (not served by any registry here): only the members this app calls; jobs run through the framework's JobScheduler.
package com.firebase.jobdispatcher;

public class RetryStrategy {
    public static final int RETRY_POLICY_EXPONENTIAL = 1;
    public static final int RETRY_POLICY_LINEAR = 2;
    public static final RetryStrategy DEFAULT_EXPONENTIAL = new RetryStrategy(RETRY_POLICY_EXPONENTIAL, 30);
    private final int policy;
    private final int initialBackoff;

    RetryStrategy(int policy, int initialBackoff) {
        this.policy = policy;
        this.initialBackoff = initialBackoff;
    }

    public int getPolicy() {
        return policy;
    }

    /**
     * Seconds before the first retry.
     */
    public int getInitialBackoff() {
        return initialBackoff;
    }
}
