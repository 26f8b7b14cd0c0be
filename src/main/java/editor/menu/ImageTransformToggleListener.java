package editor.menu;

import android.view.View;

import app.valvotec.util2.ViewScopeKt;

import gg.l_2;

import hg.j_2;
import hg.k_2;

import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageView;

import vf.n;

/**
 * Shows or hides the transform controls each time the toggle is clicked.
 */
public final class ImageTransformToggleListener extends k_2 implements l_2 {
    public final EditorMenuImageView view;

    public ImageTransformToggleListener(EditorMenuImageView view) {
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
        // Selection state is flipped first because both the visibility and the follow-up task read
        // the new state.
        imageView.getBinding().transformToggle.setSelected(!imageView.getBinding().transformToggle.isSelected());
        View container = imageView.getBinding().transformContainer;
        j_2.e(container, "binding.transformContainer");
        container.setVisibility(imageView.getBinding().transformToggle.isSelected() ? View.VISIBLE : View.GONE);
        if (imageView.getBinding().transformToggle.isSelected()) {
            // Only opening starts the task, on the view's own scope; closing just hides the
            // container.
            kotlinx.coroutines.h_2.g(ViewScopeKt.viewScope(imageView), null, 0, new ShowTransformContainerTask(imageView, null), 3);
        }

    }
}
