/*
 * Holds a b.a_2 value and a selector, and on invoke passes the value and the argument to a_2.h
 * when the selector is 0 and to a_2.I otherwise.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class s0 implements p.a_2 {

    public final int c;

    public final b.a_2 d;

    public s0(b.a_2 event, int n){
        this.c = n;
        this.d = event;
    }

    @Override
    public final void invoke(Object o) {
        // c selects which callback receives the event.
        switch (this.c){
            // Only 0 reaches a_2.h; every other selector value, negative ones included, falls to
            // a_2.I.
            case 0:{
                a_2.h((b.a_2 )this.d, (b)o);
                return;
            }
            default:{
                a_2.I((b.a_2 )this.d, (b)o);
                return;
            }
        }
    }
}
