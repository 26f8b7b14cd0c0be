/*
 * Runs a suspending block on the calling thread until it finishes, letting an interruption escape
 * unwrapped and undeclared.
 */
package kotlinx.coroutines;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine builders: h runs block to completion on the calling thread.
 */
public final class h_2 {

    @SuppressWarnings("unchecked")
    public static Object h(Function2 block) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            throw h_2.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
