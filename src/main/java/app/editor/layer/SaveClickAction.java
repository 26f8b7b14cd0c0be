/*
 * Handles the save button. It logs the click and builds a SaveAction, then uses the Boolean
 * obtained from IsProUserSuspend to choose between two paths. One path runs the action at once;
 * the other shows EnhanceDownloadDialog with a PremiumSaveListener holding that action. Any
 * throwable from these steps is rethrown unchanged.
 */
package app.editor.layer;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import app.valvotec.util.IsProUserSuspend;
import app.saveimage.EnhanceDownloadDialog;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;

public final class SaveClickAction extends Lambda implements Function1 {
    public final LayerEditorActivity activity;

    public SaveClickAction(LayerEditorActivity $receiver) {
        super(1);
        this.activity = $receiver;
    }

    @Override
    public final Object invoke(Object it) {
        try {
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("TEMPLATE_EDITOR_CLICK_SAVE", new Bundle());
            SaveAction saveAction = new SaveAction(this.activity);
            // Users for whom the check fails are shown the download dialog before saving.
            if (!(Boolean) kotlinx.coroutines.h_2.h(new IsProUserSuspend(null))) {
                FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
                PremiumSaveListener listener = new PremiumSaveListener(this.activity, saveAction);
                EnhanceDownloadDialog dialog = new EnhanceDownloadDialog();
                // The dialog receives "layer_editor" under BUNDLE_SERVICE and is shown under the
                // tag DownloadEnhanceImageFragment. Saving is left to the listener, which holds
                // the activity and the not-yet-run SaveAction.
                dialog.setArguments(BundleKt.bundleOf(new Pair<>("BUNDLE_SERVICE", "layer_editor")));
                dialog.premiumGateListener = listener;
                dialog.show(fragmentManager, "DownloadEnhanceImageFragment");
            } else {
                saveAction.invoke();
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any throwable, checked or not, without wrapping it. The cast to T is erased, so the
     * compiler does not require the exception to be declared, and the RuntimeException return type
     * only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
