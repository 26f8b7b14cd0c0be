package ixvelio.app.valvotec.screen.picker;

import com.airbnb.epoxy.EpoxyModel;

/**
 * Span size override shared by the picker's full-width rows; kind 5 is the selected-album header
 * and 6 the empty-album tile.
 */
public final class SpanSizeCallback implements EpoxyModel.SpanSizeOverrideCallback {
    public final int kind;

    public SpanSizeCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        switch (kind) {
            case 5:
                return ImagePickerController.headerSpanSize(totalSpanCount, position, itemCount);
            default:
                // Any kind other than 5 uses cameraSpanSize, so this branch covers kind 6 and
                // every other value too.
                return ImagePickerController.cameraSpanSize(totalSpanCount, position, itemCount);
        }
    }
}
