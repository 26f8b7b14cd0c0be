/*
 * Runs a task once after a delay on the main looper. schedule first cancels any pending post, then
 * records the start time and posts the shared DispatchRunnable. All instances share one lazily
 * created handler. Subclasses supply run(), which the runnable built in the constructor is
 * expected to invoke.
 */
package app.analytics;

import android.os.Handler;

import tasks.DispatchRunnable;
import util.Preconditions;

public abstract class DelayedPostTask {
    /**
     * Static, so every task posts to the same handler; volatile, so the unlocked read in
     * getHandler sees a fully built instance.
     */
    public static volatile com.google.android.gms.internal.measurement.r0_2 mainHandler;
    public final AppComponents components;
    /**
     * Zero means nothing is pending, because cancel resets it to zero.
     */
    public volatile long startTime;
    public final DispatchRunnable runnable;

    public DelayedPostTask(AppComponents appComponents) {
        Preconditions.checkNotNull(appComponents);
        this.components = appComponents;
        this.runnable = new DispatchRunnable(this, appComponents, 6);
    }

    public abstract void run();

    public final void cancel() {
        this.startTime = 0L;
        getHandler().removeCallbacks(this.runnable);
    }

    public final void schedule(long delayMillis) {
        // Cancelling first means a second schedule replaces the earlier post instead of adding
        // one. For example, schedule(500) then schedule(200) leaves only the 200 ms post.
        cancel();
        // A negative delay only cancels the pending post.
        if (delayMillis >= 0) {
            this.startTime = this.components.getClock().currentTime();
            if (!getHandler().postDelayed(this.runnable, delayMillis)) {
                this.components.getLogger().error.logWith(delayMillis, "Failed to schedule delayed post. time");
            }
        }
    }

    // Lazily creates the handler shared by all tasks on the main looper.
    public final Handler getHandler() {
        com.google.android.gms.internal.measurement.r0_2 handler;
        if (mainHandler != null) {
            return mainHandler;
        }
        // The second null check under the lock stops two threads that both saw null from each
        // building a handler.
        synchronized (DelayedPostTask.class){
            if (mainHandler == null) {
                mainHandler = new com.google.android.gms.internal.measurement.r0_2(this.components.getContext().getMainLooper());
            }
            handler = mainHandler;
        }
        return handler;
    }
}
