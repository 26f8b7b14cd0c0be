/*
 * Holds a b.a_2 value and two ints, and on invoke passes the value, the int e and the argument to
 * one of two a_2 methods, chosen by c.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class r0 implements p.a_2 {

    public final int c;

    public final b.a_2 d;

    public final int e;

    /**
     * Argument order differs from field order: n becomes e, the value passed on, and n2 becomes c,
     * the selector.
     */
    public r0(b.a_2 listenerSet, int n, int n2){
        this.c = n2;
        this.d = listenerSet;
        this.e = n;
    }

    @Override
    public final void invoke(Object reason) {
        // c selects which callback receives the event.
        switch (this.c){
            // Only 0 reaches a_2.X; every other value, negative ones included, goes to a_2.S.
            case 0:{
                a_2.X((b.a_2 )this.d, (int)this.e, (b)reason);
                return;
            }
            default:{
                a_2.S((b.a_2 )this.d, (int)this.e, (b)reason);
                return;
            }
        }
    }
}
