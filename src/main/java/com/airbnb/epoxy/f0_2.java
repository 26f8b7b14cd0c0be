package com.airbnb.epoxy;

/**
 * Ends a generated toString: appends the last value and the closing character.
 */
public final class f0_2 {

    public static String a(StringBuilder builder, String value, char end) {
        return builder.append(value).append(end).toString();
    }
}
