/*
 * Starts ImagePickerActivity through an activity-result launcher supplied at construction each
 * time it is invoked. The picked result goes to whatever callback was registered with that
 * launcher, not back to this class.
 */
package editor.menu;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuMainView;
import ixvelio.app.valvotec.screen.picker.ImagePickerActivity;

import kotlin.Unit;

public final class MainImagePickerListener extends Lambda implements Function1 {
    /**
     * Stored without a null check and used directly on each invocation.
     */
    public final ActivityResultLauncher<Intent> launcher;
    public final EditorMenuMainView view;

    public MainImagePickerListener(ActivityResultLauncher<Intent> pickLauncher, EditorMenuMainView view) {
        super(1);
        this.launcher = pickLauncher;
        this.view = view;
    }

    @Override
    public final Object invoke(Object value) {
        this.invoke((View)value);
        return Unit.INSTANCE;
    }

    public final void invoke(View clicked) {
        Intrinsics.checkNotNullParameter(clicked, "it");
        // An explicit intent built from the main menu view's context.
        Intent intent = new Intent(this.view.getContext(), ImagePickerActivity.class);
        this.launcher.launch(intent);
    }
}
