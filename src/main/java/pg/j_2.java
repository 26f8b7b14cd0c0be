package pg;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt: l isBlank. */
public final class j_2 {
    private j_2() {
    }

    public static boolean l(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
