/*
 * Implements four unrelated callback interfaces in one class, with c and d holding two captured
 * objects whose types depend on which method is used. Each method casts c and d to the types it
 * needs, so an instance built for one callback throws ClassCastException if a different method is
 * called on it. The activity-result method opens the background-removal screen, execute queries an
 * event store, invoke forwards a player event, and apply builds a chain of sources around a limit
 * counter.
 */
package com.applovin.exoplayer2.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import backend.BackendRequest;

import com.applovin.exoplayer2.l.p;

import maybe.ErrorHandlingSource;
import maybe.FallbackSource;
import maybe.MappedSource;
import maybe.TransformedSource;
import maybe.ValueSource;

import messaging.BackgroundItemClickListener;
import messaging.LimitCounter;
import messaging.LimitRecord;
import messaging.LimitUpdate;
import messaging.LimiterClient;

import model.LimitRule;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageView;
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingBackgroundActivity;

import transport.EventUploader;

public final class c implements p.a_2, synchronization.Guard.Section, functional.Mapper, androidx.activity.result.b_2 {


    public final Object c;
    public final Object d;

    public c(Object first, Object second) {
        this.c = first;
        this.d = second;
    }

    /**
     * Opens RemovingBackgroundActivity with the returned Uri through cutoutLauncher; a result
     * with no intent or no data does nothing.
     */
    @Override
    public final void a(Object obj) {
        EditorMenuImageView view = (EditorMenuImageView) c;
        Context context = (Context) d;
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
        int i = EditorMenuImageView.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(view, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intent intent = result.d;
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                Intent colorIntent = new Intent(context, RemovingBackgroundActivity.class);
                colorIntent.setData(data);
                view.cutoutLauncher.launch(colorIntent);
            }
        }
    }


    @Override
    public final Object execute() {

        EventUploader uploader = (EventUploader) c;
        BackendRequest request = (BackendRequest) d;

        // The query result becomes the section's return value; nothing else runs inside the
        // section.
        return uploader.eventStore.query(request);
    }

    @Override
    public final void invoke (Object o) {

        // The listener arrives as o and is passed to a_2.K together with the captured event time
        // and Exception.
        a_2.K((b.a_2) c, (Exception) d, (b) o);
    }

    @Override
    public final Object apply (Object o) {

        LimiterClient client = (LimiterClient) c;
        LimitRule model = (LimitRule) d;
        LimitRecord it = (LimitRecord) o;
        LimitRecord defaultValue = LimiterClient.DEFAULT_RECORD;
        client.getClass();
        // Looks up the counter for the rule's key in the record, passing the client's default
        // counter as the fallback. A null result fails with NullPointerException before any source
        // is built.
        LimitCounter cache = it.getCounterOrDefault(model.key(), client.defaultCounter());
        if (cache == null) {
            throw new NullPointerException("The item is null");
        }
        ValueSource cached = new ValueSource<>(cache);
        BackgroundItemClickListener backgroundItemClickListener = new BackgroundItemClickListener(client, model);
        MappedSource map = new MappedSource<>(cached, backgroundItemClickListener);
        LimitCounter item = client.defaultCounter();
        ValueSource fallback = new ValueSource<>(item);
        FallbackSource combine = new FallbackSource<>(map, fallback);
        t0 transform = new t0(it, 4, model);
        // The sources nest in four steps: the cached counter is mapped through
        // BackgroundItemClickListener and then wrapped in a FallbackSource with a fresh default
        // counter. That is wrapped in a TransformedSource with t0 and finally in an
        // ErrorHandlingSource with LimitUpdate, which is returned.
        TransformedSource map2 = new TransformedSource<>(combine, transform);
        LimitUpdate update = new LimitUpdate(client, 1);

        return new ErrorHandlingSource<>(map2, update);
    }
}
