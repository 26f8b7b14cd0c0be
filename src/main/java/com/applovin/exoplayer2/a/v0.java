/*
 * Holds a b.a_2 value and a selector, and on invoke passes the value and the argument to a_2.q
 * when the selector is 0 and to a_2.p otherwise.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class v0 implements p.a_2 {

    public final int c;

    public final b.a_2 d;

    public v0(b.a_2 listenerSet, int n){
        this.c = n;
        this.d = listenerSet;
    }

    @Override
    public final void invoke(Object o) {
        // c selects which callback receives the event.
        switch (this.c){
            // Only 0 reaches a_2.q; every other selector value, negative ones included, falls to
            // a_2.p.
            case 0:{
                a_2.q((b.a_2 )this.d, (b)o);
                return;
            }
            default:{
                a_2.p((b.a_2 )this.d, (b)o);
                return;
            }
        }
    }
}
