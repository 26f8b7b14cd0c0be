package com.google.android.gms.internal.measurement;

import java.io.Closeable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;

/** kotlin.LazyKt lazy() and kotlin.io.CloseableKt closeFinally(). */
public final class w2_2 {
    private w2_2() {
    }

    /** closeFinally: closes the resource, keeping cause as the primary failure. */
    public static void a(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    /** lazy(mode, initializer); mode is the LazyThreadSafetyMode ordinal plus one (1 = SYNCHRONIZED). */
    public static <T> AliasLazy<T> d(int mode, Function0<? extends T> initializer) {
        return new AliasLazy<>(LazyKt.lazy(LazyThreadSafetyMode.values()[mode - 1], initializer));
    }

    /** lazy(initializer), synchronized. */
    public static <T> AliasLazy<T> e(Function0<? extends T> initializer) {
        return new AliasLazy<>(LazyKt.lazy(initializer));
    }

    /** The real lazy, under each name the code gives kotlin.Lazy. */
    public static final class AliasLazy<T> implements Lazy<T> {
        private final kotlin.Lazy<T> lazy;

        AliasLazy(kotlin.Lazy<T> lazy) {
            this.lazy = lazy;
        }

        @Override
        public T getValue() {
            return lazy.getValue();
        }

        @Override
        public boolean isInitialized() {
            return lazy.isInitialized();
        }

        @Override
        public String toString() {
            return lazy.toString();
        }
    }
}
