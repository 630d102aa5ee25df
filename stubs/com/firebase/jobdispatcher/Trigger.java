// Stand-in for the firebase-jobdispatcher library (not served by any registry here): only the members this app calls; jobs run through the framework's JobScheduler.
package com.firebase.jobdispatcher;

public class Trigger {
    public static final ExecutionWindowTrigger NOW = new ExecutionWindowTrigger(0, 30);

    /**
     * Run between windowStart and windowEnd seconds from now.
     */
    public static ExecutionWindowTrigger executionWindow(int windowStart, int windowEnd) {
        if (windowStart < 0 || windowEnd < windowStart)
            throw new IllegalArgumentException("window must be 0 <= start <= end");
        return new ExecutionWindowTrigger(windowStart, windowEnd);
    }

    public static class ExecutionWindowTrigger {
        private final int windowStart;
        private final int windowEnd;

        ExecutionWindowTrigger(int windowStart, int windowEnd) {
            this.windowStart = windowStart;
            this.windowEnd = windowEnd;
        }

        public int getWindowStart() {
            return windowStart;
        }

        public int getWindowEnd() {
            return windowEnd;
        }
    }
}
