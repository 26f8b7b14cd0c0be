/*
 * Supplies a flag value as a boxed Integer by narrowing a long read from a measurement config,
 * through one shared instance.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.va_2;

import java.util.List;

public final class IntConfigSupplier implements FlagSupplier {
    public static final IntConfigSupplier INSTANCE = new IntConfigSupplier();

    @Override
    public final Object get() {
        List list = FlagRegistry.flags;
        return Integer.valueOf((int) va_2.d.zza().g());
    }
}
