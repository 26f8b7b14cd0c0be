package f8;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

/** a is androidx.core.os.BundleKt bundleOf(); d is Boolean?.orFalse(). */
public final class a_2 {
    private a_2() {
    }

    public static Bundle a(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }

    public static Bundle a(vf.h_2<String, ?>... pairs) {
        Pair<String, ?>[] converted = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            converted[i] = new Pair<>(pairs[i].c, pairs[i].d);
        }
        return BundleKt.bundleOf(converted);
    }

    public static boolean d(Boolean value) {
        return value != null && value;
    }
}
