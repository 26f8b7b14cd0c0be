package com.google.android.gms.internal.ads;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt: p and q listOf, t throwIndexOverflow. */
public final class xr0 {
    private xr0() {
    }

    public static <T> List<T> p(T element) {
        return CollectionsKt.listOf(element);
    }

    @SafeVarargs
    public static <T> List<T> q(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static void t() {
        CollectionsKt.throwIndexOverflow();
    }
}
