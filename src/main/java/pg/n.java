package pg;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt: D padStart with '0', s endsWith. */
public final class n {
    private n() {
    }

    public static String D(String text, int length) {
        return StringsKt.padStart(text, length, '0');
    }

    public static boolean s(CharSequence text, CharSequence suffix) {
        return StringsKt.endsWith(text, suffix, false);
    }
}
