/*
 * Holds an optional close handler and gives it value semantics: equality, hash code and text form
 * depend only on onClose. Neither constructor here assigns it, so it stays null.
 */
package app.di;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import values.UnitValue;

public final class Callbacks<T> {

    public final Function1<T, UnitValue> onClose = null;

    public Callbacks() {
        this(null);
    }

    // The argument is ignored; onClose always stays null.
    public Callbacks(Object onClose) {
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof Callbacks)) return false;
        Callbacks<?> other = (Callbacks<?>) object;
        if (!Intrinsics.areEqual(onClose, other.onClose)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        Function1<T, UnitValue> handler = onClose;
        // A null handler hashes to 0, which matches equals treating two null handlers as equal.
        return handler == null ? 0 : handler.hashCode();
    }

    @Override
    public final String toString() {
        return "Callbacks(onClose=" + onClose + ')';
    }
}
