package app.analytics;

import com.google.android.gms.internal.measurement.va_2;

import java.util.List;

/**
 * Flag supplier for a provider-related value from the shared config.
 */
public final class ProviderFlagsSupplier implements FlagSupplier {
    public static final ProviderFlagsSupplier INSTANCE = new ProviderFlagsSupplier();

    @Override
    public final Object get() {
        // Touches the registry so its flags are initialized first.
        List flags = FlagRegistry.flags;
        return va_2.d.zza().zzt();
    }
}
