package editor.menu;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.d_2;

import gg.l_2;

import hg.j_2;
import hg.k_2;

import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageView;
import ixvelio.app.valvotec.screen.picker.ImagePickerActivity;

import vf.n;

/**
 * Opens the image picker from an image row; the picked result goes wherever the launcher was
 * registered.
 */
public final class OpenImagePickerListener extends k_2 implements l_2 {
    public final EditorMenuImageView view;

    public OpenImagePickerListener(EditorMenuImageView view) {
        super(1);
        this.view = view;
    }

    @Override
    public final Object invoke(Object value) {
        this.invoke((View)value);
        return n.a;
    }

    public final void invoke(View clicked) {
        j_2.f(clicked, "it");
        EditorMenuImageView imageView = this.view;
        d_2 launcher = imageView.pickImageLauncher;
        // The launcher may not be attached yet; a click before that is ignored.
        if (launcher != null) {
            launcher.launch(new Intent(imageView.getContext(), ImagePickerActivity.class));
        }

    }
}
