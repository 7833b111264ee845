/* Stand-in for DBFlow 4 (com.raizlabs.android.dbflow; not served by any registry):
   only the members this app calls, written from its callers. */
package com.raizlabs.android.dbflow.structure;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs a model's save on one background thread shared by all models, in the order asked, so the
 * caller (usually the main thread) does not wait for the disk.
 */
public class AsyncModel<TModel extends BaseModel> {

    private static final Executor DATABASE_THREAD = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "DBFlow");
            thread.setDaemon(true);
            return thread;
        }
    });

    private final TModel model;

    public AsyncModel(TModel model) {
        this.model = model;
    }

    public void save() {
        DATABASE_THREAD.execute(new Runnable() {
            @Override
            public void run() {
                model.save();
            }
        });
    }
}
