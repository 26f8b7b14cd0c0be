/*
 * Multi-purpose callback whose methods use the captured target d and payload e differently. apply
 * decides whether a response goes through a rate-limit chain. c sends an event to two handlers.
 * invoke forwards to a_2 chosen by mode c. then releases a pending key once a task completes. Only
 * invoke reads c.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.m.o_2;
import com.applovin.exoplayer2.l.p;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import jf.e_2;
import jf.l_2;

import kc.z;

import xe.h_2;

import zb.y0_2;

public final class j implements p.a_2, ec.a_2.a_3, cf.c_2, Continuation{
    public final int c;
    public final Object d;

    public final Object e;

    public j(Object target, int mode, Object payload) {
        this.c = mode;
        this.d = target;
        this.e = payload;
    }

    @Override
    public final Object apply(Object obj) {
      zb.h0_2 manager = (zb.h0_2) this.d;
      String trigger = (String) this.e;
      ld.b_2 response = (ld.b_2) obj;
      h_2 result;
      // Only a response whose L() is false, under the ON_FOREGROUND trigger, goes through the
      // rate-limit chain; every other response is wrapped directly with h_2.e.
      if (!response.L() && trigger.equals("ON_FOREGROUND")) {
          y0_2 rateLimiter = manager.h;
          // Counters come from the limiter's a(), combined through h with a default built from
          // v0_2.J().
          h_2 storedCounters = rateLimiter.a().h(h_2.e(zb.v0_2.J()));
          dc.n limit = manager.i;
          zb.x_2 counterMapper = new zb.x_2(rateLimiter, limit);
          jf.n counters = new jf.n<>(storedCounters, counterMapper);
          // Mode 1 of g0 selects its rate limit test.
          g0 filter = new g0(rateLimiter, 1, limit);
          e_2 filtered = new e_2<>(counters, filter);
          l_2 single = new l_2<>(filtered);
          androidx.fragment.app.n mapper = new androidx.fragment.app.n();
          lf.b_2 mapped = new lf.b_2<>(single, mapper);
          Boolean defaultValue = Boolean.FALSE;
          if (defaultValue == null) {
              throw new NullPointerException("value is null");
          }
          lf.c_2 fallback = new lf.c_2<>(defaultValue);
          ef.a_2.g_2 fallbackSupplier = new ef.a_2.g_2<>(fallback);
          lf.d_2 withFallback = new lf.d_2<>(mapped, fallbackSupplier);
          com.applovin.exoplayer2.h0_2 errorHandler = new com.applovin.exoplayer2.h0_2();
          jf.f_2 withErrorHandler = new jf.f_2<>(withFallback, errorHandler);
          // The chain's final step maps through r0.e_2 with the captured response, so the emitted
          // value is built from that response.
          r0.e_2 responseMapper = new r0.e_2(response, 4);
          result = new jf.n<>(withErrorHandler, responseMapper);
      } else {
          result = h_2.e(response);
      }
      return result;
    }

    @Override
    public final void c(ec.b_2 event) {
        ec.a_2.a_3 first = (ec.a_2.a_3) this.d;
        ec.a_2.a_3 second = (ec.a_2.a_3) this.e;
        // first always runs before second; if first throws, second is not called.
        first.c(event);
        second.c(event);
    }

    @Override
    public final void invoke(Object obj) {
        int mode = this.c;
        Object payload = this.e;
        Object target = this.d;
        switch (mode) {
            case 0:
                a_2.d0((b.a_2) target, (com.applovin.exoplayer2.g.a_2) payload, (b) obj);
                return;
            default:
                a_2.v((b.a_2) target, (o_2) payload, (b) obj);
                return;
        }
    }

    @Override
    public final Object then(Task task) {
        z deduplicator = (z) this.d;
        String key = (String) this.e;
        // The key is removed from b while holding the deduplicator's lock. The task is returned
        // as-is, so later continuations see its original outcome.
        synchronized (deduplicator) {
            deduplicator.b.remove(key);
        }
        return task;
    }
}
