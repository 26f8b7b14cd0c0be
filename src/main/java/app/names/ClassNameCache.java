package app.names;

import ak.g_2;

import hg.j_2;

import java.util.concurrent.ConcurrentHashMap;

import ng.b_2;

/**
 * Cached class name retrieved via reflection.
 */
public final class ClassNameCache {

    public static final ConcurrentHashMap cache = new ConcurrentHashMap();

    /**
     * Obtain the JVM class name (reflection path).
     */
    public static final String getJvmName(b_2<?> kClass) {
        // A miss stores the name under the class key; two threads missing together both compute it
        // and the later put wins with the same value.
        j_2.f(kClass, "<this>");
        ConcurrentHashMap cache = ClassNameCache.cache;
        String name = (String) cache.get(kClass);
        if (name == null) {
            name = g_2.j(kClass).getName();
            cache.put(kClass, name);
        }
        return name;
    }
}
