package editor.menu;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.d_2;

import gg.l_2;

import hg.j_2;
import hg.k_2;

import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuMainView;
import ixvelio.app.valvotec.screen.picker.ImagePickerActivity;

import vf.n;

/**
 * Opens the image picker from the main menu; the launcher is required at construction.
 */
public final class MainImagePickerListener extends k_2 implements l_2 {
    public final ActivityResultLauncher<Intent> launcher;
    public final EditorMenuMainView view;

    public MainImagePickerListener(d_2 pickLauncher, EditorMenuMainView view) {
        super(1);
        // Kept as the typed launcher so launch takes an Intent directly.
        this.launcher = (ActivityResultLauncher<Intent>)(ActivityResultLauncher)pickLauncher;
        this.view = view;
    }

    @Override
    public final Object invoke(Object value) {
        this.invoke((View)value);
        return n.a;
    }

    public final void invoke(View clicked) {
        j_2.f(clicked, "it");
        Intent intent = new Intent(this.view.getContext(), ImagePickerActivity.class);
        // Unlike the image-row variant there is no null check, since the launcher is fixed at
        // construction.
        this.launcher.launch(intent);
    }
}
