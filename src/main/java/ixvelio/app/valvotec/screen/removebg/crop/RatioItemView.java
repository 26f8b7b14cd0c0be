package ixvelio.app.valvotec.screen.removebg.crop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import util.DimensionUtils;
import ixvelio.app.valvotec.databinding.RatioItemViewBinding;

/**
 * One ratio in the crop screen's list: its icon in the ratio's shape and its label. The model
 * sets the values, then draws them.
 */
public final class RatioItemView extends FrameLayout {
    public final RatioItemViewBinding binding;
    public final int iconMaxSize;
    public Ratio ratio;
    public boolean itemSelected;
    public View.OnClickListener clickListener;

    public RatioItemView(Context context) {
        super(context);
        this.binding = RatioItemViewBinding.inflate(LayoutInflater.from(context), this);
        // 32 dp converted to pixels for this device's screen density.
        this.iconMaxSize = DimensionUtils.dpToPx(32, context);
    }

    public final void setRatio(Ratio ratio) {
        // The setters only store values and redraw nothing, so all three must be set before the
        // view is drawn.
        this.ratio = ratio;
    }

    public final void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
