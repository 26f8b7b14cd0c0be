/*
 * Listener callback that passes a captured event time and e_2 counters, with the listener, to
 * a_2.G when mode c is 0 and to a_2.R for any other mode.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.l.p;

public final class i0 implements p.a_2 {
    public final int c;
    public final b.a_2 d;
    public final e_2 e;

    public i0(b.a_2 eventTime, int mode, e_2 counters) {
        this.c = mode;
        this.d = eventTime;
        this.e = counters;
    }

    @Override
    public final void invoke(Object obj) {
        int mode = this.c;
        b.a_2 eventTime = this.d;
        e_2 counters = this.e;
        switch (mode) {
            case 0:
                a_2.G(eventTime, counters, (b) obj);
                return;
            default:
                a_2.R(eventTime, counters, (b) obj);
                return;
        }
    }
}
