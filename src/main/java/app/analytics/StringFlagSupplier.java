/*
 * Singleton supplier that returns zza() from the object returned by wc_2.d.c.zza(), cast to xc_2.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.wc_2;
import com.google.android.gms.internal.measurement.xc_2;

import java.util.List;

public final class StringFlagSupplier implements FlagSupplier {
    public static final StringFlagSupplier INSTANCE = new StringFlagSupplier();

    @Override
    public final Object get() {
        // Forces FlagRegistry class initialization before the value is read.
        List flags = FlagRegistry.flags;
        return ((xc_2) wc_2.d.c.zza()).zza();
    }
}
