package runtime;

import java.io.Serializable;

/**
 * kotlin.jvm.internal.Lambda: the base of a function object of the given arity. The function type
 * comes from the FunctionN the subclass implements; extending Lambda itself would give the raw
 * subclasses a second, clashing kotlin.Function supertype.
 */
public abstract class FunctionBase implements Serializable {
    private final int arity;

    public FunctionBase(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
