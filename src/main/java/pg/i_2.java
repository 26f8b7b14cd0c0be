package pg;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt: g toFloatOrNull. */
public final class i_2 {
    private i_2() {
    }

    public static Float g(String text) {
        return StringsKt.toFloatOrNull(text);
    }
}
