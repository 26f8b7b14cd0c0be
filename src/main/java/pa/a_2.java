package pa;

import com.google.android.gms.internal.measurement.j2_2;

/**
 * The analytics entry point: a() gives the shared instance, whose a logs events.
 */
public final class a_2 {
    private static final a_2 instance = new a_2();

    public final j2_2 a = new j2_2();

    public static a_2 a() {
        return instance;
    }
}
