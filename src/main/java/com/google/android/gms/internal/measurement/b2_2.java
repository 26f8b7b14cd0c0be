package com.google.android.gms.internal.measurement;

/**
 * A user property to set through j2_2.c: its name b and value c.
 */
public final class b2_2 {
    public final String b;
    public final String c;

    public b2_2(j2_2 client, String origin, String name, Object value, boolean fromUser) {
        this.b = name;
        this.c = value != null ? value.toString() : null;
    }
}
