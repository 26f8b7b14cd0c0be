package ixvelio.app.valvotec.screen.picker;

import android.widget.ImageView;

import coil.Coil;
import coil.request.ImageRequest;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;

/**
 * Base of the image picker's models: the mutation, add and span-size calls the picker controllers
 * make on a model.
 */
public abstract class PickerModel<H extends EpoxyHolder> extends EpoxyModelWithHolder<H> {
    /**
     * Span size override; when null the model takes its default span.
     */
    public EpoxyModel.SpanSizeOverrideCallback spanSizeCallback;

    public final void notifyMutation() {
        // These two wrap protected EpoxyModel calls so the picker controllers can reach them.
        onMutation();
    }

    public final void addDebugValidation(EpoxyController controller) {
        addWithDebugValidation(controller);
    }

    /** Loads a thumbnail of the image at uri into the view, decoded at the given size. */
    static void loadThumbnail(ImageView view, Object uri, int size) {
        // Cleared first, so a recycled view never shows the previous image while the new one
        // loads, or keeps showing it when uri is null.
        view.setImageDrawable(null);
        if (uri == null) {
            return;
        }
        // size sets both the width and the height, so Coil decodes to at most that many pixels,
        // not to the full image.
        ImageRequest request = new ImageRequest.Builder(view.getContext()).data(uri).size(size).target(view).build();
        Coil.imageLoader(view.getContext()).enqueue(request);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        EpoxyModel.SpanSizeOverrideCallback callback = spanSizeCallback;
        return callback != null ? callback.getSpanSize(totalSpanCount, position, itemCount)
                : super.getSpanSize(totalSpanCount, position, itemCount);
    }
}
