package com.applovin.exoplayer2;

import java.util.Arrays;

/**
 * Formats the first count values of args with format.
 */
public final class l0_2 {

    public static String c(Object[] args, int count, String format, String description) {
        return String.format(format, Arrays.copyOf(args, count));
    }
}
