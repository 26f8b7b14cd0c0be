package util.concurrent;

import kotlin.jvm.internal.Intrinsics;

import vg.e_2;
import vg.p;

/**
 * Transform that ignores its argument and always returns the value given at construction.
 */
public final class FixedEventListenerFactory implements p.b_2 {
    public final p value;

    public FixedEventListenerFactory(p value) {
        this.value = value;
    }

    @Override // vg.p.b_2
    public final p a(e_2 it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return value;
    }
}
