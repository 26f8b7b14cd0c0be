/*
 * Starts the resize flow: it launches ExportPreviewForResizeCoroutine in the activity's lifecycle
 * scope, then logs the resize click.
 */
package app.editor.layer;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ResizeClickAction extends Lambda implements Function0 {
    public final LayerEditorActivity activity;

    public ResizeClickAction(LayerEditorActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // A null completion is enough here because launch calls create with its own continuation.
        // The lifecycle scope cancels the export if the activity is destroyed before it runs.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExportPreviewForResizeCoroutine(activity, null));
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("TEMPLATE_EDITOR_CLICK_RESIZE", new Bundle());
        return Unit.INSTANCE;
    }
}
