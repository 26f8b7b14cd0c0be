/*
 * Holds a fixed square "item_more" Template. It also computes a grid item's pixel width and height
 * from a column-count string and an aspect ratio, measured against the full screen width.
 */
package ixvelio.app.valvotec.screen.home.view;

import ixvelio.app.valvotec.util.Dimens;
import android.content.res.Resources;


import ixvelio.app.valvotec.data.template.AspectRatio;
import ixvelio.app.valvotec.data.template.Template;

import app.template.Background;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class HomeTemplateSizes {
    public static final Template moreItemTemplate = new Template("item_more", null, null, null, null, null, null,
            new AspectRatio(1, 1), new Background(null, null, null, null, 31), null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, 33554046, null);

    /**
     * Returns null when gridCol does not parse as a float. Example: a 1080 px screen where dpToPx
     * gives 48 and 36, with "2": (1080 - 96 - 36) / 2 = 474 wide. With "2.5": (1080 - 48 - 72) /
     * 2.5 = 384, where ceil(2.5) - 1 = 2 gaps.
     */
    public static kotlin.Pair<Integer, Integer> computeGridItemSize(String gridCol, float ratio) {
        Intrinsics.checkNotNullParameter(gridCol, "gridCol");
        Float parsedColumns = StringsKt.toFloatOrNull(gridCol);
        if (parsedColumns != null) {
            float columns = parsedColumns;
            int width = Resources.getSystem().getDisplayMetrics().widthPixels;
            int padding = Dimens.dpToPx(16.0f);
            int spacing = Dimens.dpToPx(12.0f);
            // A whole column count reserves the edge padding twice, a fractional one only once.
            float availableWidth = width - padding * (columns == (int) columns ? 2 : 1);
            float spacingTotal = spacing * ((float) Math.ceil(columns) - 1.0f);
            float itemWidth = (availableWidth - spacingTotal) / columns;
            // Both values are truncated toward zero; the height is width divided by ratio, so
            // ratio is width over height and 1 gives a square.
            return new kotlin.Pair<>((int) itemWidth, (int) (itemWidth / ratio));
        }
        return null;
    }
}
