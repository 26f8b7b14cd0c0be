/*
 * Model of the grid tile that opens the camera. Its only data is a click listener, set on the
 * whole tile at bind and cleared at unbind so a recycled view keeps no old listener.
 * EmptyImageModelBase reuses this binding with another layout.
 */
package ixvelio.app.valvotec.screen.picker;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyHolder;

import ixvelio.app.valvotec.R;

/**
 * Grid tile that opens the camera.
 */
public abstract class CameraModelBase extends PickerModel<CameraModelBase.Holder> {
    public View.OnClickListener clickListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.image_picker_camera_item_view;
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
