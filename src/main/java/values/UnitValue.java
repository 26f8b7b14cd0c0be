package values;

/**
 * kotlin.Unit. The code also uses this name as a type (a function's result, a variable), so INSTANCE
 * is an instance of it, standing for Unit.INSTANCE.
 */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
