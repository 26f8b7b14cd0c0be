/*
 * Stateless FlagSupplier singleton whose get returns a value read through the measurement
 * library's flag accessor chain, cast to sd_2 before the final read.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.rd_2;
import com.google.android.gms.internal.measurement.sd_2;

import java.util.List;

public final class ConfigFlagsSupplier implements FlagSupplier {
    public static final ConfigFlagsSupplier INSTANCE = new ConfigFlagsSupplier();

    @Override
    public final Object get() {
        // Touches the registry so its flags are initialized first.
        List flags = FlagRegistry.flags;
        return ((sd_2) rd_2.d.c.zza()).zza();
    }
}
