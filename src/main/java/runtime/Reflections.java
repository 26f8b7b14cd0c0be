package runtime;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;

/** kotlin.jvm.internal.Reflection. */
public final class Reflections {
    public static final Reflections INSTANCE = new Reflections();
    public static final ReflectionFactory factory = new ReflectionFactory();

    private Reflections() {
    }

    /** getOrCreateKotlinClass. */
    public static <T> ClassRef<T> classOf(Class<T> javaClass) {
        return new ClassRef<>(Reflection.getOrCreateKotlinClass(javaClass));
    }
}
