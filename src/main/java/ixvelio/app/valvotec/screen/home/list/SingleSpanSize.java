package ixvelio.app.valvotec.screen.home.list;

import com.airbnb.epoxy.EpoxyModel;

/**
 * Span size of a template card in the two-column template list: one column.
 */
public final class SingleSpanSize implements EpoxyModel.SpanSizeOverrideCallback {

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always one column, whatever totalSpanCount is. In a one-column grid the card still fills
        // the row.
        return 1;
    }
}
