/*
 * Singleton supplier that returns zzb() from the object returned by wc_2.d.c.zza(), cast to xc_2.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.wc_2;
import com.google.android.gms.internal.measurement.xc_2;

import java.util.List;

public final class LongFlagSupplier implements FlagSupplier {
    public static final LongFlagSupplier INSTANCE = new LongFlagSupplier();

    @Override
    public final Object get() {
        // Touching this field makes sure FlagRegistry is class-initialized before the read.
        List flags = FlagRegistry.flags;
        return ((xc_2) wc_2.d.c.zza()).zzb();
    }
}
