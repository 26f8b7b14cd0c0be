/*
 * Singleton supplier that reads a flag value by calling zzc() on the object returned by
 * od_2.d.c.zza(), cast to pd_2.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.od_2;
import com.google.android.gms.internal.measurement.pd_2;

import java.util.List;

public final class FlagValueSupplier implements FlagSupplier {
    public static final FlagValueSupplier INSTANCE = new FlagValueSupplier();

    @Override
    public final Object get() {
        // Reading this static field forces FlagRegistry to be class-initialized before the value
        // is fetched.
        List flags = FlagRegistry.flags;
        return ((pd_2) od_2.d.c.zza()).zzc();
    }
}
