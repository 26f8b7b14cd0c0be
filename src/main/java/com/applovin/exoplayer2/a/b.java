/*
 * Declares a listener interface of playback analytics callbacks, all with empty default bodies, so
 * an implementation overrides only the events it needs. All but one method take an a_2 as their
 * first argument. Overloads share the names a through h and differ only in parameter types, so the
 * argument types, not the name, decide which callback runs. a_2 is an immutable ten-field value
 * class. b_3 pairs a flag object with a copy of the a_2 entries for the keys those flags list.
 */
package com.applovin.exoplayer2.a;

import android.util.SparseArray;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.ak_2;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.common.base.Objects;
import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.h.p;
import com.applovin.exoplayer2.j.h_2;
import com.applovin.exoplayer2.m.o_2;

import java.io.IOException;

public interface b {
    /**
     * Deprecated callbacks keep empty defaults like the rest, so an implementer that ignores them
     * needs no code for them.
     */
    @Deprecated
    default void a(a_2 eventTime) {}

    default void a(a_2 eventTime, float value) {}

    default void a(a_2 eventTime, int value) {}

    default void a(a_2 eventTime, int first, int second) {}

    @Deprecated
    default void a(a_2 eventTime, int first, int second, int third, float ratio) {}

    default void a(a_2 eventTime, int value, long time) {}

    default void a(a_2 eventTime, int value, long first, long second) {}

    @Deprecated
    default void a(a_2 eventTime, int value, e_2 counters) {}

    @Deprecated
    default void a(a_2 eventTime, int value, com.applovin.exoplayer2.v_2 format) {}

    @Deprecated
    default void a(a_2 eventTime, int value, String name, long time) {}

    default void a(a_2 eventTime, long time) {}

    default void a(a_2 eventTime, long time, int count) {}

    default void a(a_2 eventTime, ab_2 item, int reason) {}

    default void a(a_2 eventTime, ac_2 metadata) {}

    default void a(a_2 eventTime, ak_2 error) {}

    default void a(a_2 eventTime, am parameters) {}

    default void a(a_2 eventTime, an.a_2 commands) {}

    default void a(a_2 eventTime, an.e_2 oldPosition, an.e_2 newPosition, int reason) {}

    default void a(a_2 eventTime, e_2 counters) {}

    default void a(a_2 eventTime, com.applovin.exoplayer2.g.a_2 attributes) {}

    default void a(a_2 eventTime, ad_2 groups, h_2 selections) {}

    default void a(a_2 eventTime, com.applovin.exoplayer2.h.j_2 info, m_2 data) {}

    /**
     * Receives the same info and data pair as the three-argument overloads of a, b and c, plus an
     * IOException and a boolean flag.
     */
    default void a(a_2 eventTime, com.applovin.exoplayer2.h.j_2 info, m_2 data, IOException error, boolean canceled) {}

    default void a(a_2 eventTime, m_2 data) {}

    default void a(a_2 eventTime, o_2 size) {}

    @Deprecated
    default void a(a_2 eventTime, com.applovin.exoplayer2.v_2 format) {}

    default void a(a_2 eventTime, com.applovin.exoplayer2.v_2 format, com.applovin.exoplayer2.c.h_2 evaluation) {}

    default void a(a_2 eventTime, Exception error) {}

    default void a(a_2 eventTime, Object output, long time) {}

    default void a(a_2 eventTime, String name) {}

    @Deprecated
    default void a(a_2 eventTime, String name, long time) {}

    default void a(a_2 eventTime, String name, long first, long second) {}

    default void a(a_2 eventTime, boolean flag) {}

    @Deprecated
    default void a(a_2 eventTime, boolean flag, int value) {}

    /**
     * This is the only callback without an a_2 first argument: it receives the player and a b_3
     * instead.
     */
    default void a(an player, b_3 events) {}

    @Deprecated
    default void b(a_2 eventTime) {}

    default void b(a_2 eventTime, int value) {}

    default void b(a_2 eventTime, int value, long first, long second) {}

    @Deprecated
    default void b(a_2 eventTime, int value, e_2 counters) {}

    default void b(a_2 eventTime, e_2 counters) {}

    default void b(a_2 eventTime, com.applovin.exoplayer2.h.j_2 info, m_2 data) {}

    @Deprecated
    default void b(a_2 eventTime, com.applovin.exoplayer2.v_2 format) {}

    default void b(a_2 eventTime, com.applovin.exoplayer2.v_2 format, com.applovin.exoplayer2.c.h_2 evaluation) {}

    default void b(a_2 eventTime, Exception error) {}

    default void b(a_2 eventTime, String name) {}

    @Deprecated
    default void b(a_2 eventTime, String name, long time) {}

    default void b(a_2 eventTime, String name, long first, long second) {}

    default void b(a_2 eventTime, boolean flag) {}

    default void b(a_2 eventTime, boolean flag, int value) {}

    @Deprecated
    default void c(a_2 eventTime) {}

    default void c(a_2 eventTime, int value) {}

    default void c(a_2 eventTime, e_2 counters) {}

    default void c(a_2 eventTime, com.applovin.exoplayer2.h.j_2 info, m_2 data) {}

    default void c(a_2 eventTime, Exception error) {}

    default void c(a_2 eventTime, boolean flag) {}

    default void d(a_2 eventTime) {}

    @Deprecated
    default void d(a_2 eventTime, int value) {}

    default void d(a_2 eventTime, e_2 counters) {}

    default void d(a_2 eventTime, Exception error) {}

    @Deprecated
    default void d(a_2 eventTime, boolean flag) {}

    default void e(a_2 eventTime) {}

    default void e(a_2 eventTime, int value) {}

    default void e(a_2 eventTime, boolean flag) {}

    default void f(a_2 eventTime) {}

    default void f(a_2 eventTime, int value) {}

    default void g(a_2 eventTime) {}

    default void h(a_2 eventTime) {}

    /**
     * All ten fields are set once in the constructor. Two instances are equal when all ten match:
     * the long and int fields are compared by value, and the four object fields by Objects.equal,
     * which treats two nulls as equal.
     */
    final class a_2 {
        public final long a;
        public final ba_2 b;
        public final int c;
        public final p.a_2 d;
        public final long e;
        public final ba_2 f;
        public final int g;
        public final p.a_2 h;
        public final long i;
        public final long j;

        public a_2(long a, ba_2 b, int c, p.a_2 d, long e, ba_2 f, int g, p.a_2 h, long i, long j) {
            this.a = a;
            this.b = b;
            this.c = c;
            this.d = d;
            this.e = e;
            this.f = f;
            this.g = g;
            this.h = h;
            this.i = i;
            this.j = j;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // The exact-class comparison rejects null before the cast. Because a_2 is final, it
            // behaves the same as an instanceof check.
            if (o == null || a_2.class != o.getClass()) {
                return false;
            }

            a_2 other = (a_2) o;
            return a == other.a
                    && c == other.c
                    && e == other.e
                    && g == other.g
                    && i == other.i
                    && j == other.j
                    && Objects.equal(b, other.b)
                    && Objects.equal(d, other.d)
                    && Objects.equal(f, other.f)
                    && Objects.equal(h, other.h);
        }

        @Override
        public int hashCode() {
            // Hashes the same ten fields that equals compares, boxing the primitives, so equal
            // instances always get equal hash codes.
            return Objects.hashCode(
                    a,
                    b,
                    c,
                    d,
                    e,
                    f,
                    g,
                    h,
                    i,
                    j);
        }
    }

    /**
     * Keeps the flag object and a SparseArray built from eventTimes that holds only the keys the
     * flags report.
     */
    final class b_3 {
        private final com.applovin.exoplayer2.l.m_2 a;
        private final SparseArray<a_2> b;

        public b_3(com.applovin.exoplayer2.l.m_2 flags, SparseArray<a_2> eventTimes) {
            this.a = flags;
            // The array is presized to flags.a(). The loop reads flags.b(i) for each i below that
            // count, so entries of eventTimes under any other key are dropped. append is
            // SparseArray's fast path when each key is larger than the last, and it still works
            // otherwise.
            SparseArray<a_2> copiedEventTimes = new SparseArray<>(flags.a());
            for (int i = 0; i < flags.a(); i++) {
                int eventFlag = flags.b(i);
                // Each looked-up value passes through com.applovin.exoplayer2.l.a_2.b before it is
                // stored. A key with no entry in eventTimes passes null into that call.
                copiedEventTimes.append(eventFlag, com.applovin.exoplayer2.l.a_2.b(eventTimes.get(eventFlag)));
            }
            this.b = copiedEventTimes;
        }
    }
}
