package f3;

import android.graphics.drawable.Drawable;

import coil.target.Target;

/**
 * An image-load target under its short name: i on start, g on success, h on error.
 */
public interface a_2 extends Target {

    void i(Drawable placeholder);

    void g(Drawable result);

    void h(Drawable error);

    @Override
    default void onStart(Drawable placeholder) {
        i(placeholder);
    }

    @Override
    default void onSuccess(Drawable result) {
        g(result);
    }

    @Override
    default void onError(Drawable error) {
        h(error);
    }
}
