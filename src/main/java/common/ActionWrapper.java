package common;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Permission callback that runs the wrapped action only when every permission was granted.
 */
public final class ActionWrapper extends Lambda implements Function1 {
    public final Function0 action;

    public ActionWrapper(Function0 action) {
        super(1);
        this.action = action;
    }

    @Override
    public final Object invoke(Object granted) {
        // A null or non-Boolean result counts as not granted, so the action is skipped.
        if (Boolean.TRUE.equals(granted)) {
            action.invoke();
        }
        return Unit.INSTANCE;
    }
}
