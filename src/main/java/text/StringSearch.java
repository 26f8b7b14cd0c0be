package text;

import kotlin.text.StringsKt;

/**
 * kotlin.text.StringsKt indexOf(); in mask, bit 2 takes the default startIndex and bit 4 the default
 * ignoreCase.
 */
public final class StringSearch {
    private StringSearch() {
    }

    public static int indexOf(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, string, (mask & 2) != 0 ? 0 : startIndex,
                (mask & 4) != 0 ? false : ignoreCase);
    }
}
