/*
 * Wraps one captured object and implements four callbacks, each casting that object to what it
 * needs. The activity-result callback expects an editor view and the fragment-result callback a
 * colour callback. The player callback expects an event time, and the task continuation a
 * TaskCompletionSource. Calling a method whose expected type doesn't match the captured object
 * fails with ClassCastException.
 */
package com.applovin.exoplayer2.a;

import android.content.Intent;
import android.os.Bundle;

import app.removebg.viewmodel.ObjectData;

import com.applovin.exoplayer2.l.p;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import editor.menu.EditorMenuImageItem;

import kotlin.jvm.functions.Function1;
import functions.PairHandler;

import java.util.concurrent.ExecutorService;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageView;

public final class d0 implements p.a_2, Continuation, androidx.fragment.app.g0_2, androidx.activity.result.b_2 {

    public final Object c;

    public d0 (Object target) {

        this.c = target;
    }

    @Override
    public final void a(Object obj) {
        EditorMenuImageView view = (EditorMenuImageView) c;
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
        int i = EditorMenuImageView.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(view, "this$0");

        Intent intent = result.d;
        // replaceCallback runs only when four conditions hold: the result carries an intent, the
        // intent has ObjectData under "data", the view has a current item, and a replaceCallback
        // is set. Otherwise the result is dropped silently.
        if (intent != null) {
            ObjectData objectData = (ObjectData) intent.getParcelableExtra("data");
            if (objectData != null) {
                EditorMenuImageItem item = view.item;
                if (item != null) {
                    PairHandler replaceCallback = view.replaceCallback;
                    if (replaceCallback != null) {
                        replaceCallback.invoke(objectData, item);
                    }
                }
            }
        }
    }

    @Override
    public final void b(Bundle bundle, String str) {

        Function1 onColorSelected = (Function1) c;

        Intrinsics.checkNotNullParameter(onColorSelected, "$onColorSelected");
        Intrinsics.checkNotNullParameter(str, "requestKey");

        // Comparing the hash first is a cheap prefilter, and equals still decides. Only the
        // "color_picker" key with a non-null bundle_color string reaches the callback.
        if (str.hashCode() == -1974513430 && str.equals( "color_picker")) {
            String result = bundle.getString("bundle_color");
            if (result != null) {
                onColorSelected.invoke(result);
            }
        }
    }

    @Override
    public final void invoke (Object o) {

        a_2.c0((b.a_2) c, (b) o);
    }

    @Override
    public final Object then (Task task) {

        TaskCompletionSource completion = (TaskCompletionSource) c;
        ExecutorService executor = tasks.TaskUtils.EXECUTOR;
        // A failed task with no exception, such as a cancelled one, leaves completion untouched.
        // The trySet calls do nothing if the source is already complete, and the continuation
        // always returns null.
        if (task.isSuccessful()) {
            completion.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            completion.trySetException(task.getException());
        }

        return null;
    }
}
