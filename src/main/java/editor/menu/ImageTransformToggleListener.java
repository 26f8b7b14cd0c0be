/*
 * Toggles the transform controls of an image menu view. It flips the toggle's selected state and
 * shows or hides the transform container to match. When the toggle becomes selected, it launches
 * ShowTransformContainerTask in the scope that viewScope returns for the view.
 */
package editor.menu;

import android.view.View;

import app.valvotec.util.ViewScopeKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageView;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ImageTransformToggleListener extends Lambda implements Function1 {
    public final EditorMenuImageView view;

    public ImageTransformToggleListener(EditorMenuImageView view) {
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
        // The selected state decides everything that follows, and each later line reads it back
        // after this flip instead of keeping the old value.
        imageView.getBinding().transformToggle.setSelected(!imageView.getBinding().transformToggle.isSelected());
        View container = imageView.getBinding().transformContainer;
        Intrinsics.checkNotNullExpressionValue(container, "binding.transformContainer");
        // GONE rather than INVISIBLE, so a hidden container takes no layout space.
        container.setVisibility(imageView.getBinding().transformToggle.isSelected() ? View.VISIBLE : View.GONE);
        if (imageView.getBinding().transformToggle.isSelected()) {
            // Launches only when the toggle turns on; hiding happens at once without a coroutine.
            BuildersKt.launch(ViewScopeKt.viewScope(imageView), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowTransformContainerTask(imageView, null));
        }

    }
}
