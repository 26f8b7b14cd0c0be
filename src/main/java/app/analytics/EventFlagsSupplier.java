package app.analytics;

import com.google.android.gms.internal.measurement.va_2;

import java.util.List;

/**
 * Flag supplier for an event-related value from the shared config.
 */
public final class EventFlagsSupplier implements FlagSupplier {
    public static final EventFlagsSupplier INSTANCE = new EventFlagsSupplier();

    @Override
    public final Object get() {
        // Touches the registry so its flags are initialized first.
        List flags = FlagRegistry.flags;
        return va_2.d.zza().e();
    }
}
