package kotlincore;

/**
 * kotlin.Unit. The code also uses this name as a type (a function's result, a variable), so a
 * is an instance of it, standing for Unit.INSTANCE.
 */
public final class Unit {
    public static final Unit a = new Unit();

    private Unit() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
