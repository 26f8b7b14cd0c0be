package text;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt toFloatOrNull(). */
public final class StringNumbers {
    private StringNumbers() {
    }

    public static Float toFloatOrNull(String text) {
        return StringsKt.toFloatOrNull(text);
    }
}
