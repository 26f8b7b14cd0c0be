/*
 * Holds a b.a_2 value, an int and two an.e_2 values, and on invoke passes them with the argument
 * cast to b to a_2.f0.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.p;

public final class v implements p.a_2 {

    public final b.a_2 c;

    public final int d;

    public final an.e_2 e;

    public final an.e_2 f;

    /**
     * The int comes last here but is stored in d and passed second to a_2.f0.
     */
    public v(b.a_2 callback, an.e_2 first, an.e_2 second, int flags){
        this.c = callback;
        this.d = flags;
        this.e = first;
        this.f = second;
    }

    @Override
    public final void invoke(Object obj) {
        b listener = (b)obj;
        a_2.f0(c, d, e, f, listener);
    }
}
