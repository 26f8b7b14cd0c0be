/*
 * Caches the Java class name of each Kotlin class in one shared static map, so the reflective
 * lookup runs only when a class is not yet in the map.
 */
package app.names;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.reflect.KClass;

/**
 * Cached class name retrieved via reflection.
 */
public final class ClassNameCache {

    /**
     * Raw-typed and public; keys are KClass instances and values are their name strings.
     */
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();

    /**
     * Obtain the JVM class name (reflection path).
     */
    public static final String getJvmName(KClass<?> kClass) {
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        ConcurrentHashMap cache = ClassNameCache.cache;
        String name = (String) cache.get(kClass);
        // On a miss, the name is resolved through the Java class and then stored.
        if (name == null) {
            name = JvmClassMappingKt.getJavaClass(kClass).getName();
            cache.put(kClass, name);
        }
        return name;
    }
}
