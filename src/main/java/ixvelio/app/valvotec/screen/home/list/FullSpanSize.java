package ixvelio.app.valvotec.screen.home.list;

import com.airbnb.epoxy.EpoxyModel;

/**
 * Span size of a row that takes the full width of the list.
 */
public final class FullSpanSize implements EpoxyModel.SpanSizeOverrideCallback {

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns the total count, so the row spans every column whatever the column count is.
        return totalSpanCount;
    }
}
