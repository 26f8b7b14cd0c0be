package ag;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendFunction;

/**
 * kotlin.coroutines.jvm.internal.SuspendLambda: m is create, q is invokeSuspend, and a subclass's
 * gg.p.l is invoke. The function type comes from the subclass's raw gg.p, so this extends
 * ContinuationImpl (SuspendLambda's parameterized FunctionBase would clash with it). The subclasses
 * take their completion as a yf.d_2, so a completion from the coroutine machinery is handed on
 * wrapped in one.
 */
public abstract class h_2 extends ContinuationImpl implements SuspendFunction, yf.d_2<Object> {
    public h_2(int arity, Continuation<Object> completion) {
        super(completion);
    }

    public abstract yf.d_2<vf.n> m(Object value, yf.d_2<?> completion);

    public abstract Object q(Object result);

    @Override
    protected Object invokeSuspend(Object result) {
        return q(result);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<kotlin.Unit>) (Continuation<?>) m(value, wrap(completion));
    }

    /** Function2.invoke of a subclass, which is a gg.p. */
    @SuppressWarnings("unchecked")
    public Object invoke(Object p1, Object p2) {
        return ((gg.p<Object, Object, Object>) this).l(p1, wrap((Continuation<?>) p2));
    }

    @SuppressWarnings("unchecked")
    private static yf.d_2<Object> wrap(Continuation<?> completion) {
        if (completion == null || completion instanceof yf.d_2) {
            return (yf.d_2<Object>) completion;
        }
        return new Completion((Continuation<Object>) completion);
    }

    /** A completion from the coroutine machinery under the continuation names the subclasses take. */
    public static final class Completion implements yf.d_2<Object>, coroutines.Continuation<Object> {
        private final Continuation<Object> delegate;

        public Completion(Continuation<Object> delegate) {
            this.delegate = delegate;
        }

        @Override
        public CoroutineContext getContext() {
            return delegate.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            delegate.resumeWith(result);
        }
    }
}
