/*
 * Handles an activity result for one of two screens, choosing the branch by the kind code given at
 * construction and casting the stored target to the matching type. Kind 0 passes the returned
 * image URI to the editor background view's replace callback. Any other kind launches a coroutine
 * in the home view model's scope that processes the picked URI. Both branches ignore a result that
 * has no intent or no data URI.
 */
package editor.menu;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;

import app.editor.layer.ImageSource;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.screen.home.main.HomeTemplateViewModel;
import ixvelio.app.valvotec.screen.home.main.ProcessPickedImageTask;

import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundView;
import ixvelio.app.valvotec.screen.home.main.HomeTemplateActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.ViewModelKt;

public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {

    /**
     * Picks the branch: 0 expects an EditorMenuBackgroundView target and any other value a
     * HomeTemplateActivity; a target of the wrong type fails with ClassCastException at the cast.
     */
    public final int kind;
    /**
     * Typed as KeyEvent.Callback so one field can hold either a view or an activity.
     */
    public final KeyEvent.Callback target;

    @Override
    public final void onActivityResult(ActivityResult result) {
        // 0: image picked for the editor background; otherwise: image picked on the home screen
        switch(this.kind) {
            case 0:
                EditorMenuBackgroundView backgroundView = (EditorMenuBackgroundView)this.target;
                Intrinsics.checkNotNullParameter(backgroundView, "this$0");
                Intent backgroundIntent = result.getData();
                Uri backgroundUri;
                // The URI is read only after the intent is known to be non-null; a cancelled pick
                // without data falls through and does nothing.
                if (backgroundIntent != null && (backgroundUri = backgroundIntent.getData()) != null) {
                    Function1 replaceCallback = backgroundView.getReplaceCallback();
                    if (replaceCallback != null) {
                        // Wraps the URI in an ImageSource with no color; nothing happens if the
                        // view has no replace callback set.
                        replaceCallback.invoke(new ImageSource(null, backgroundUri, 5));
                    }
                }
                break;
            default:
                HomeTemplateActivity activity = (HomeTemplateActivity)this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent homeIntent = result.getData();
                Uri homeUri;
                if (homeIntent != null && (homeUri = homeIntent.getData()) != null) {
                    HomeTemplateViewModel viewModel = activity.getViewModel();
                    // Runs in the view model's scope, so the processing is tied to the view
                    // model's lifetime rather than the activity's.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProcessPickedImageTask(viewModel, homeUri, null));
                }
        }

    }

    public ActivityResultHandler(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
