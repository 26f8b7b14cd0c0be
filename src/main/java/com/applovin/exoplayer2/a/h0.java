/*
 * Holds three captured values for two callbacks. invoke forwards them, with the listener, to
 * a_2.J. m stores an event for a transport context and then calls the uploader's a.b with that
 * context and 1.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p;

import h7.o_2;
import h7.t_2;

public final class h0 implements p.a_2, p7.b_2.a_2{
    public final Object c;

    public final Object d;

    public final Object e;
    
    public h0(Object first, Object second, Object third) {
        this.c = first;
        this.d = second;
        this.e = third;
    }
    
    @Override
    public final void invoke(Object listener) {
        a_2.J((b.a_2) this.c, (com.applovin.exoplayer2.h.j_2) this.d, (m_2) this.e, (b) listener);
    }
    
    @Override
    public final Object m() {
        m7.b_2 uploader = (m7.b_2) this.c;
        t_2 transportContext = (t_2) this.d;
        o_2 event = (o_2) this.e;
        // The store call comes first, so the event is saved before a.b runs.
        uploader.d.u0(transportContext, event);
        uploader.a.b(transportContext, 1);
        return null;
    }
}
