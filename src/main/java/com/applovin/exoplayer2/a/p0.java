/*
 * Two-value callback used four ways. a starts a one-time background task for app id d when both
 * the settings flag and an i5 setting allow it. displayMessage shows an in-app message only if
 * none is held. invoke forwards to a_2.j0, and run stores d into h_2's field d.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;

import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.l.p;
import com.facebook.internal.i_2;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;

import pb.o_2;

import zb.h_2;

public final class p0 implements p.a_2, l5.j_2.a_2, FirebaseInAppMessagingDisplay, cf.a_2 {
    public final Object c;
    public final Object d;

    public p0(Object first, Object second) {
        this.c = first;
        this.d = second;
    }

    public final void a() {
        i_2 settings = (i_2) this.c;
        String appId = (String) this.d;
        // Each block is skipped when z5.a_2.b reports the class or object, and any Throwable goes
        // to z5.a_2.a instead of propagating.
        if (!z5.a_2.b(l5.d_2.class)) {
            try {
                // A null settings object counts as disabled.
                boolean enabled = settings != null && settings.g;
                boolean autoLogEnabled;
                if (!z5.a_2.b(i5.h0_2.class)) {
                    try {
                        i5.h0_2.a.d();
                        autoLogEnabled = i5.h0_2.g.a();
                    } catch (Throwable throwable) {
                        // A failure while reading the i5 setting is reported and treated as
                        // disabled.
                        z5.a_2.a(i5.h0_2.class, throwable);
                        autoLogEnabled = false;
                    }
                } else {
                    autoLogEnabled = false;
                }
                if (enabled && autoLogEnabled) {
                    l5.d_2 manager = l5.d_2.a;
                    if (!z5.a_2.b(manager)) {
                        try {
                            // Only start once per process
                            if (!l5.d_2.h) {
                                l5.d_2.h = true;
                                i5.n.c().execute(new l5.c_2(appId, 0));
                            }
                        } catch (Throwable throwable) {
                            z5.a_2.a(manager, throwable);
                        }
                    }
                }
            } catch (Throwable throwable) {
                z5.a_2.a(l5.d_2.class, throwable);
            }
        }
    }

    @Override
    public final void displayMessage(dc.i_2 message, o_2 callbacks) {
        rb.a_2 display = (rb.a_2) this.c;
        Activity activity = (Activity) this.d;
        // While a message is held in l, new ones are dropped, not queued. l and m are set before
        // b(activity) is called.
        if (display.l == null) {
            display.l = message;
            display.m = callbacks;
            display.b(activity);
        }
    }

    @Override
    public final void invoke(Object obj) {
        a_2.j0((b.a_2) this.c, (e_2) this.d, (b) obj);
    }

    @Override
    public final void run() {
        ((h_2) this.c).d = (md.e_2) this.d;
    }
}
