package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;

public final class v0_2 implements p.a_2 {

    public final int c;

    public final b_2.a_2 d;

    /**
     * The second argument is the selector c.
     */
    public v0_2(b_2.a_2 listenerSet, int n){
        this.c = n;
        this.d = listenerSet;
    }

    @Override
    public final void invoke(Object o) {
        // c selects which callback receives the event.
        switch (this.c){
            case 0:{
                a_2.q((b_2.a_2 )this.d, (b_2)o);
                return;
            }
            default:{
                a_2.p((b_2.a_2 )this.d, (b_2)o);
                return;
            }
        }
    }
}
