package c6;

import android.content.Context;

import coil.Coil;

/**
 * The app's image loader.
 */
public final class a_2 {

    public static t2.f_2 g(Context context) {
        return new t2.f_2(Coil.imageLoader(context));
    }
}
