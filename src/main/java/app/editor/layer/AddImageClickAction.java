/*
 * Handles the Uri picked for a new image layer. It logs the add-image click, and when a Uri is
 * present it starts the background-removal screen on that Uri through the activity's image
 * launcher.
 */
package app.editor.layer;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingBackgroundActivity;

public final class AddImageClickAction extends Lambda implements Function1 {
    public final LayerEditorActivity activity;

    public AddImageClickAction(LayerEditorActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        Uri uri = (Uri) value;
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("TEMPLATE_EDITOR_CLICK_ADD_IMAGE", new Bundle());
        // A null Uri still logs the click above but launches nothing. A non-null Uri travels to
        // the next screen as the intent's data, not as an extra.
        if (uri != null) {
            Intent intent = new Intent(this.activity, RemovingBackgroundActivity.class);
            intent.setData(uri);
            activity.getImageLauncher().launch(intent);
        }
        return Unit.INSTANCE;
    }
}
