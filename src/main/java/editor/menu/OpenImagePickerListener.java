/*
 * Opens ImagePickerActivity through the launcher that the image menu view holds when invoked, not
 * one captured at construction. If the view has no launcher set, nothing happens.
 */
package editor.menu;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageView;
import ixvelio.app.valvotec.screen.picker.ImagePickerActivity;

import kotlin.Unit;

public final class OpenImagePickerListener extends Lambda implements Function1 {
    public final EditorMenuImageView view;

    public OpenImagePickerListener(EditorMenuImageView view) {
        super(1);
        this.view = view;
    }

    @Override
    public final Object invoke(Object value) {
        this.invoke((View)value);
        return Unit.INSTANCE;
    }

    public final void invoke(View clicked) {
        Intrinsics.checkNotNullParameter(clicked, "it");
        EditorMenuImageView imageView = this.view;
        // Reading the field on each call means a launcher assigned after this listener was created
        // is still used.
        ActivityResultLauncher<Intent> launcher = imageView.pickImageLauncher;
        if (launcher != null) {
            // The picked result goes to the callback registered with that launcher.
            launcher.launch(new Intent(imageView.getContext(), ImagePickerActivity.class));
        }

    }
}
