package com.google.android.gms.internal.ads;

import ixvelio.app.valvotec.R;

/**
 * The custom attribute sets of two views: g of the progress view, h of the layer boundary view.
 */
public final class ls0 {
    public static final int[] g = R.styleable.ProgressView;
    public static final int[] h = R.styleable.SnapBoundaryView;
}
