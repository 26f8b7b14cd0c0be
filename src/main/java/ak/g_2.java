package ak;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** kotlin.jvm.JvmClassMappingKt: j getJavaClass. */
public final class g_2 {
    private g_2() {
    }

    public static <T> Class<T> j(KClass<T> kClass) {
        return JvmClassMappingKt.getJavaClass(kClass);
    }
}
