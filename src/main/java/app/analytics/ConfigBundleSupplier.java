/*
 * Stateless FlagSupplier singleton whose get returns a value read through the measurement
 * library's flag accessor chain, cast to cb_2 before the final read.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.bb_2;
import com.google.android.gms.internal.measurement.cb_2;

import java.util.List;

public final class ConfigBundleSupplier implements FlagSupplier {
    public static final ConfigBundleSupplier INSTANCE = new ConfigBundleSupplier();

    @Override
    public final Object get() {
        // Touches the registry so its flags are initialized first.
        List flags = FlagRegistry.flags;
        return ((cb_2) bb_2.d.c.zza()).zzb();
    }
}
