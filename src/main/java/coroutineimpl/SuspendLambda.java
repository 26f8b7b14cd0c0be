package coroutineimpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendFunction;

/**
 * kotlin.coroutines.jvm.internal.SuspendLambda. The function type comes from the subclass's raw
 * Function2, so this extends ContinuationImpl (SuspendLambda's parameterized FunctionBase would
 * clash with it). The subclasses create with a coroutines.Continuation, so a completion from the
 * coroutine machinery is handed on wrapped in one.
 */
public abstract class SuspendLambda extends ContinuationImpl
        implements SuspendFunction, coroutines.Continuation<Object> {
    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(completion);
    }

    public abstract Continuation<?> create(Object value, coroutines.Continuation<?> completion);

    @Override
    @SuppressWarnings("unchecked")
    public Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<kotlin.Unit>) create(value, wrap(completion));
    }

    @SuppressWarnings("unchecked")
    private static coroutines.Continuation<Object> wrap(Continuation<?> completion) {
        if (completion == null || completion instanceof coroutines.Continuation) {
            return (coroutines.Continuation<Object>) completion;
        }
        return new ag.h_2.Completion((Continuation<Object>) completion);
    }
}
