/*
 * Opens the activity's text editor with a null first argument and false, then logs the add-text
 * click.
 */
package app.editor.layer;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;

public final class AddTextClickAction extends Lambda implements Function0 {
    public final LayerEditorActivity activity;

    public AddTextClickAction(LayerEditorActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Opening comes before logging, so if openTextEditor throws, the click is never logged.
        this.activity.openTextEditor(null, false);
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("TEMPLATE_EDITOR_CLICK_ADD_TEXT", new Bundle());
        return Unit.INSTANCE;
    }
}
