package corecontent;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * androidx.core.content.ContextCompat under its short name; a is its lock object.
 */
public final class ContextCompat {
    public static final Object a = new Object();

    private ContextCompat() {
    }

    public static final class Api21Impl {
        public static Drawable getDrawable(Context context, int id) {
            return androidx.core.content.ContextCompat.getDrawable(context, id);
        }
    }

    public static final class Api23Impl {
        public static int getColor(Context context, int id) {
            return androidx.core.content.ContextCompat.getColor(context, id);
        }
    }
}
