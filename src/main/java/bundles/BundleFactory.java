package bundles;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import base.ValuePair;

/**
 * androidx.core.os.bundleOf for the code's own pair type.
 */
public final class BundleFactory {
    private BundleFactory() {
    }

    @SafeVarargs
    public static Bundle create(ValuePair<String, ?>... pairs) {
        kotlin.Pair<String, Object>[] converted = new kotlin.Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            converted[i] = new kotlin.Pair<>(pairs[i].getFirst(), pairs[i].getSecond());
        }
        return BundleKt.bundleOf(converted);
    }
}
