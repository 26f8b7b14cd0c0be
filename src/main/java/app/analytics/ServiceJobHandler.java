package app.analytics;

import android.app.job.JobParameters;
import android.content.Intent;

/**
 * Callbacks that let shared code broadcast, finish a job, or stop a service.
 */
public interface ServiceJobHandler {

    void sendBroadcast(Intent intent);

    void finishJob(JobParameters params);

    boolean stopSelf(int startId);
}
