/*
 * Click handler for the resize screen's done button. It reports a result only when the chosen
 * aspect ratio differs from the one the screen opened with. It then shows the success message,
 * starts DoneClickCoroutine in the activity's scope, and logs the chosen size and type to Firebase
 * Analytics.
 */
package ixvelio.app.valvotec.screen.editor.resize;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.os.BundleKt;
import analytics.events.TemplateEditorEvents;


import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DoneClickAction extends Lambda implements Function1 {
    public final ResizeActivity activity;

    public DoneClickAction(ResizeActivity resizeActivity) {
        super(1);
        this.activity = resizeActivity;
    }

    @Override
    public final Object invoke(Object value) {
        Intrinsics.checkNotNullParameter((View) value, "it");
        ResizeActivity resizeActivity = this.activity;
        // Intrinsics.areEqual is a null-safe equals, so an unchanged ratio sets no result here.
        if (!Intrinsics.areEqual(resizeActivity.getResizeData().aspectRatio, resizeActivity.aspectRatio)) {
            // The result holds the original ratio, the new ratio and the selected fill type,
            // stored under the "data" extra.
            resizeActivity.setResult(Activity.RESULT_OK, (new Intent()).putExtra("data", new ResizeActivity.ResizeResult(resizeActivity.getResizeData().aspectRatio, resizeActivity.aspectRatio, resizeActivity.selectedType)));
        }
        View messageSuccess = this.activity.getBinding().messageSuccess;
        Intrinsics.checkNotNullExpressionValue(messageSuccess, "binding.messageSuccess");
        messageSuccess.setVisibility(View.VISIBLE);
        // Launched after the message is shown, with no extra context and the default start mode.
        BuildersKt.launch(TemplateEditorEvents.scopeOf(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DoneClickCoroutine(this.activity, null));
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("RESIZE_CLICK_DONE", BundleKt.bundleOf(new Pair("width", Integer.valueOf(this.activity.aspectRatio.getWidth())), new Pair("height", Integer.valueOf(this.activity.aspectRatio.getHeight())), new Pair("type", this.activity.selectedType)));
        return Unit.INSTANCE;
    }
}
