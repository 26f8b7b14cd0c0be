/*
 * Forwards a NetworkRequest to JobInfo.Builder.setRequiredNetwork as the job's network
 * requirement.
 */
package app.compat;

import android.app.job.JobInfo;
import android.net.NetworkRequest;

public final class NetworkJobHelper {
    public static void setRequiredNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }
}
