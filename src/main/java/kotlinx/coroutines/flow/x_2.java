package kotlinx.coroutines.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A read-only view of a flow: collecting it collects the wrapped flow.
 */
public final class x_2<T> implements Flow<T> {
    public final Flow<T> a;

    public x_2(Flow<T> flow) {
        this.a = flow;
    }

    @Override
    public Object collect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
        return a.collect(collector, continuation);
    }
}
