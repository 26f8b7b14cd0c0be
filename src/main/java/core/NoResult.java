package core;

/**
 * kotlin.Unit. The code also uses this name as a type (a function's result, a variable), so INSTANCE
 * is an instance of it, standing for Unit.INSTANCE.
 */
public final class NoResult {
    public static final NoResult INSTANCE = new NoResult();

    private NoResult() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
