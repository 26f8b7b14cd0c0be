/*
 * Single callback object whose behaviour depends on which interface method is called and, for
 * apply and d, on the mode c. The fields d and e hold the target and payload captured at
 * construction, and each method casts them to the types it needs. apply mode 1 runs against a
 * database to load a page of events together with their metadata. Any other apply mode drops
 * campaigns whose ids are in a set and returns a chained write of the rest. The other methods
 * route clicks, record dropped counts, dispatch an action to listeners and test a rate limit.
 */
package com.applovin.exoplayer2.a;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.airbnb.epoxy.u0_2;
import com.applovin.exoplayer2.l.p;
import com.google.android.gms.tasks.Task;
import com.google.protobuf.w_2;

import h7.i_2;
import h7.t_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import n7.m_2;

import o7.e_2;

import ixvelio.app.valvotec.customview.ColorEpoxyController;
import ixvelio.app.valvotec.customview.ColorItemModel;
import ixvelio.app.valvotec.customview.ColorItemView;
import ixvelio.app.valvotec.screen.editor.main.menu.main.EditorMainMenuEpoxyController;
import ixvelio.app.valvotec.screen.editor.main.menu.main.EditorMenuTextItemModel;
import ixvelio.app.valvotec.screen.editor.main.menu.main.TextItemView;

import editor.menu.EditorMenuTextItem;

import zb.k0_2;
import zb.l_2;
import zb.m0_2;
import zb.r_2;
import zb.y0_2;
import zb.y_2;

public final class g0 implements p.a_2, o7.p.a_2, cf.a_2, cf.c_2, p7.b_2.a_2, cf.d_2, u0_2{
    /**
     * Mode selector, read only by apply and d; invoke, m, run and test ignore it.
     */
    public final int c;
    public final Object d;
    public final Object e;

    public g0(Object target,int mode,Object payload) {
        this.c = mode;
        this.d = target;
        this.e = payload;
    }

    @Override
    public Object apply(Object o) {
        switch (c) {
            case 1:
                {
                    o7.p store = (o7.p) d;
                    t_2 transportContext = (t_2) e;
                    SQLiteDatabase database = (SQLiteDatabase) o;
                    e_2 config = store.f;
                    // The first query loads events for the context's own priority, capped at the
                    // page size config.c().
                    ArrayList list = store.E(database, transportContext, config.c());
                    // Fill the remaining page with events of the other priorities
                    for (e7.d_2 priority : e7.d_2.values()) {
                        if (priority != transportContext.d()) {
                            // Example: with page size 10, if the first query returned 4, then 6
                            // are requested here. If that returns 6, remaining is 0 at the next
                            // priority and the loop stops.
                            int remaining = config.c() - list.size();
                            if (remaining <= 0) {
                                break;
                            }
                            list.addAll(store.E(database, transportContext.e(priority), remaining));
                        }
                    }
                    HashMap map = new HashMap<>();
                    // Builds one IN clause over all loaded event ids so their metadata comes back
                    // in a single query, e.g. event_id IN (3,7,9).
                    StringBuilder builder = new StringBuilder("event_id IN (");
                    for (int i = 0; i < list.size(); i++) {
                        builder.append(((o7.j_2) list.get(i)).b());
                        if (i < list.size() - 1) {
                            builder.append(',');
                        }
                    }
                    builder.append(')');
                    // The r0.e_2 handler collects rows into map. The lookups below key it by
                    // event.b(), with a set of name/value pairs per id.
                    o7.p.H(database.query("event_metadata", new String[]{"event_id", "name", "value"},
                            builder.toString(), null, null, null, null), new r0.e_2(map, 3));
                    ListIterator iterator = list.listIterator();
                    while (iterator.hasNext()) {
                        o7.j_2 event = (o7.j_2) iterator.next();
                        // Events without metadata rows stay in the list unchanged.
                        if (!map.containsKey(event.b())) {
                            continue;
                        }
                        i_2.a_2 eventBuilder = event.a().i();
                        for (o7.p.b_2 metadata : (Set<o7.p.b_2>) map.get(event.b())) {
                            eventBuilder.a(metadata.a, metadata.b);
                        }
                        long eventId = event.b();
                        t_2 eventContext = event.c();
                        i_2 updatedEvent = eventBuilder.b();
                        // Replaces the element in place through the iterator, so list order and
                        // size are kept while each event gains its metadata.
                        iterator.set(new o7.b_2(eventId, eventContext, updatedEvent));
                    }
                    return list;
                }
            default:
                {
                    y_2 client = (y_2) d;
                    HashSet removedIds = (HashSet) e;
                    md.b_2 campaigns = (md.b_2) o;
                    campaigns.toString();
                    w_2.a_2 builder = md.b_2.L();
                    for (md.a_2 campaign : (com.google.protobuf.y_2.d_2<md.a_2>) campaigns.J()) {
                        // Keeps only campaigns whose K() id is not in removedIds, copying each
                        // into the builder's message.
                        if (!removedIds.contains(campaign.K())) {
                            builder.t();
                            md.b_2.I(campaign, (md.b_2) builder.d);
                        }
                    }
                    w_2 filtered = (md.b_2) builder.r();
                    filtered.toString();
                    zb.q0_2 storage = client.a;
                    // The returned object chains the storage write of the filtered campaigns with
                    // s, which also receives them.
                    zb.p0_2 write = new zb.p0_2(storage, 0, filtered);
                    hf.d_2 completable = new hf.d_2(write);
                    s onComplete = new s(client, 2, filtered);
                    ef.a_2.c_2 emptyConsumer = ef.a_2.d;
                    return new hf.f_2(completable, emptyConsumer, onComplete);
                }
        }
    }

    @Override
    public void d(com.airbnb.epoxy.MutableEpoxyModel model, Object o, View view, int i) {
        // Mode 2 routes a color item click to its controller, with e as the color string. Any
        // other mode treats e as a menu item.
        switch (c){
            case 2:
                ColorEpoxyController.onColorClick((ColorEpoxyController) d, (String) e, (ColorItemModel) model, (ColorItemView) o, view, i);
                break;
            default:
                EditorMainMenuEpoxyController.onMenuItemClick((EditorMainMenuEpoxyController) d, (EditorMenuTextItem) e, (EditorMenuTextItemModel) model, (TextItemView) o, view, i);
                break;
        }
    }

    @Override
    public void invoke(Object o) {
    a_2.c((b.a_2) d, (String) e, (b) o);
    }

    @Override
    public Object m() {
        m_2 scheduler = (m_2) d;
        Map counts = (Map) e;
        // Records each key's count against the scheduler with reason INVALID_PAYLOD. An empty map
        // records nothing.
        for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
            long count = ((Integer) entry.getValue()).intValue();
            k7.c_2.a_2 reason = k7.c_2.a_2.INVALID_PAYLOD;
            String key = (String) entry.getKey();
            scheduler.i.l(count, reason, key);
        }
        return null;
    }

    @Override
    public void run() {
      r_2 callbacks = (r_2) d;
      dc.a_2 action = (dc.a_2) e;
      m0_2 metricsLogger = callbacks.f;
      dc.i_2 message = callbacks.h;
      // When message.b.c is false, the id is fetched asynchronously and handled by k0_2 on
      // executor g, and the action is logged as fiam_action.
      if (!message.b.c) {
          Task idTask = metricsLogger.c.getId();
          k0_2 onIdReceived = new k0_2(metricsLogger, message);
          idTask.addOnSuccessListener(metricsLogger.g, onIdReceived);
          metricsLogger.c(message, "fiam_action", true);
      }
      l_2 dispatcher = metricsLogger.f;
      // Each registered listener gets its own task on executor dispatcher.a, carrying the message
      // and the action.
      for (l_2.a_2 listener : (Collection<l_2.a_2>) dispatcher.b.values()) {
          com.applovin.exoplayer2.m.s_2 notify = new com.applovin.exoplayer2.m.s_2(listener, message, action, 2);
          dispatcher.a.execute(notify);
      }
    }

    @Override
    public boolean test(Object o) {
        y0_2 limiter = (y0_2) d;
        dc.n limit = (dc.n) e;
        zb.u0_2 counter = (zb.u0_2) o;
        long elapsed = limiter.b.now() - counter.M();
        long window = limit.c();
        // Passes if the window has elapsed since counter.M() or the count is still below the
        // limit. Example: now 1000 and M() 400 give elapsed 600, which is over a window of 500, so
        // true. With a window of 700 it passes only if N() is below a().
        return elapsed > window || counter.N() < limit.a();
    }
}
