package com.applovin.exoplayer2;

import com.airbnb.epoxy.EpoxyModel;

/**
 * Span sizes of list rows by kind; kind 5 rows take the full width.
 */
public final class i0_2 implements EpoxyModel.SpanSizeOverrideCallback {
    public final int kind;

    public i0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }
}
