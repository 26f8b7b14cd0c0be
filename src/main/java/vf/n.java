package vf;

/**
 * kotlin.Unit. The code also uses this name as a type (a function's result, a variable), so a
 * is an instance of it, standing for Unit.INSTANCE.
 */
public final class n {
    public static final n a = new n();

    private n() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
