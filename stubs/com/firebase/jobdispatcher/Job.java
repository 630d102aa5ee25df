// Stand-in for the firebase-jobdispatcher library (not served by any registry here): only the members this app calls; jobs run through the framework's JobScheduler.
package com.firebase.jobdispatcher;

public class Job {
    private final Class<? extends JobService> service;
    private final String tag;
    private final boolean recurring;
    private final int lifetime;
    private final Trigger.ExecutionWindowTrigger trigger;
    private final boolean replaceCurrent;
    private final RetryStrategy retryStrategy;
    private final int constraints;

    private Job(Builder builder) {
        service = builder.service;
        tag = builder.tag;
        recurring = builder.recurring;
        lifetime = builder.lifetime;
        trigger = builder.trigger;
        replaceCurrent = builder.replaceCurrent;
        retryStrategy = builder.retryStrategy;
        constraints = builder.constraints;
    }

    public Class<? extends JobService> getService() {
        return service;
    }

    public String getTag() {
        return tag;
    }

    public boolean isRecurring() {
        return recurring;
    }

    public int getLifetime() {
        return lifetime;
    }

    public Trigger.ExecutionWindowTrigger getTrigger() {
        return trigger;
    }

    public boolean shouldReplaceCurrent() {
        return replaceCurrent;
    }

    public RetryStrategy getRetryStrategy() {
        return retryStrategy;
    }

    public int getConstraints() {
        return constraints;
    }

    public static class Builder {
        private Class<? extends JobService> service;
        private String tag;
        private boolean recurring = false;
        private int lifetime = Lifetime.UNTIL_NEXT_BOOT;
        /**
         * NOW here is a window of 0 to 30 seconds, whereas the library's Trigger.NOW is an
         * immediate trigger.
         */
        private Trigger.ExecutionWindowTrigger trigger = Trigger.NOW;
        private boolean replaceCurrent = false;
        private RetryStrategy retryStrategy = RetryStrategy.DEFAULT_EXPONENTIAL;
        private int constraints = 0;

        public Builder setService(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setRecurring(boolean recurring) {
            this.recurring = recurring;
            return this;
        }

        public Builder setLifetime(int lifetime) {
            this.lifetime = lifetime;
            return this;
        }

        public Builder setTrigger(Trigger.ExecutionWindowTrigger trigger) {
            this.trigger = trigger;
            return this;
        }

        public Builder setReplaceCurrent(boolean replaceCurrent) {
            this.replaceCurrent = replaceCurrent;
            return this;
        }

        public Builder setRetryStrategy(RetryStrategy retryStrategy) {
            this.retryStrategy = retryStrategy;
            return this;
        }

        public Builder setConstraints(int... constraints) {
            int all = 0;
            for (int c : constraints)
                all |= c;
            this.constraints = all;
            return this;
        }

        /**
         * Only a missing service or tag is refused, with IllegalStateException, whereas the
         * library runs its validator and throws ValidationEnforcer.ValidationException.
         */
        public Job build() {
            if (service == null || tag == null)
                throw new IllegalStateException("a job needs a service and a tag");
            return new Job(this);
        }
    }
}
