/*
 * Placeholder tile with a fixed layout and no fields or listener of its own; it overrides no bind
 * step, and its Holder keeps only the root view.
 */
package ixvelio.app.valvotec.screen.picker;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyHolder;

import ixvelio.app.valvotec.R;

/**
 * Placeholder tile for an image whose page has not loaded yet.
 */
public final class LoadingModel extends PickerModel<LoadingModel.Holder> {
    @Override
    protected int getDefaultLayout() {
        return R.layout.image_picker_loading_item_view;
    }

    @Override
    protected Holder createNewHolder(ViewParent parent) {
        return new Holder();
    }

    public static final class Holder extends EpoxyHolder {
        public View root;

        @Override
        protected void bindView(View itemView) {
            root = itemView;
        }
    }
}
