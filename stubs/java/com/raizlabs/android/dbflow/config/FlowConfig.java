/* Stand-in for DBFlow 4 (com.raizlabs.android.dbflow; not served by any registry):
   only the members this app calls, written from its callers. */
package com.raizlabs.android.dbflow.config;

import android.content.Context;

/**
 * What {@link FlowManager#init(FlowConfig)} starts the databases with: the application context.
 */
public final class FlowConfig {

    private final Context context;

    FlowConfig(Builder builder) {
        context = builder.context;
    }

    public Context getContext() {
        return context;
    }

    public static class Builder {

        final Context context;

        public Builder(Context context) {
            // The application context, so a database never holds on to an Activity.
            this.context = context.getApplicationContext();
        }

        public FlowConfig build() {
            return new FlowConfig(this);
        }
    }
}
