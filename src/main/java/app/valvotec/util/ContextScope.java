package app.valvotec.util;


import kotlinx.coroutines.JobKt;
import java.io.Closeable;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * A scope that wraps a fixed coroutine context; closing it hands that context to JobKt.cancel, the way
 * the view scope ends its work on detach.
 */
public final class ContextScope implements CoroutineScope, Closeable {
    public final CoroutineContext context;

    public ContextScope(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public void close() {
        JobKt.cancel(getCoroutineContext(), null);
    }
}
