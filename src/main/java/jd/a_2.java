package jd;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * A type token; b is the captured type.
 */
public abstract class a_2<T> extends TypeToken<T> {
    public final Type b = getType();
}
