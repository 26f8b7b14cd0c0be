package common;

import kotlin.jvm.functions.Function0;

/**
 * Permission callback that runs the wrapped action only when every permission was granted.
 */
public final class ActionWrapper extends hg.k_2 implements gg.l_2 {
    public final Function0 action;

    public ActionWrapper(Function0 action) {
        super(1);
        this.action = action;
    }

    @Override
    public final Object invoke(Object granted) {
        if (Boolean.TRUE.equals(granted)) {
            action.invoke();
        }
        return vf.n.a;
    }
}
