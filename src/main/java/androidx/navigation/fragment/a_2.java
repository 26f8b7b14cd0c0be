package androidx.navigation.fragment;

import kotlin.ResultKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

/**
 * q rethrows the failure a coroutine was resumed with and b makes a supervisor job.
 */
public final class a_2 {
    public static void q(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static CompletableJob b() {
        return SupervisorKt.SupervisorJob(null);
    }
}
