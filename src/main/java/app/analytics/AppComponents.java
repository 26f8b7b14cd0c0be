/*
 * Bundles the context, clock, logger, executor and settings that components such as
 * DelayedPostTask draw on.
 */
package app.analytics;

import android.content.Context;

import time.Clock;

public interface AppComponents {
    Context getContext();

    Clock getClock();

    AppLogger getLogger();

    androidx.appcompat.widget.o_2 getExecutor();

    AppSettings getSettings();
}
