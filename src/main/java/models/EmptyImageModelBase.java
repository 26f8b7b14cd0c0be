package models;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyHolder;

import ixvelio.app.valvotec.R;

/**
 * Tile shown in place of the camera tile when the album has no images.
 */
public abstract class EmptyImageModelBase extends PickerModel<EmptyImageModelBase.Holder> {
    public View.OnClickListener clickListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.image_picker_empty_item_view;
    }

    @Override
    protected Holder createNewHolder(ViewParent parent) {
        return new Holder();
    }

    @Override
    public void bind(Holder holder) {
        holder.root.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(Holder holder) {
        holder.root.setOnClickListener(null);
    }

    public static final class Holder extends EpoxyHolder {
        public View root;

        @Override
        protected void bindView(View itemView) {
            root = itemView;
        }
    }
}
