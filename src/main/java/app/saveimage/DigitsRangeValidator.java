package app.saveimage;

import android.text.TextUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Singleton check used for both size fields.
 */
public final class DigitsRangeValidator extends Lambda<Boolean> implements Function1<String, Boolean> {
    public static final DigitsRangeValidator INSTANCE = new DigitsRangeValidator();

    public DigitsRangeValidator() {
        super(1);
    }

    // Accepts only non-empty digit strings in the range 100..4032
    public final Boolean isValid(String text) {
        Intrinsics.checkNotNullParameter(text, "it");
        // The empty check comes first because isDigitsOnly returns true for an empty string.
        if (!(text.length() == 0) && TextUtils.isDigitsOnly(text)) {
            // Very long digit strings overflow int and make parseInt throw; they are out of range.
            int value;
            try {
                value = Integer.parseInt(text);
            } catch (NumberFormatException e) {
                return Boolean.FALSE;
            }
            // The upper bound is exclusive, so 4032 passes and 4033 fails.
            if (100 <= value && value < 4033) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }

    @Override
    public Boolean invoke(String text) {
        return isValid(text);
    }
}
