/*
 * Binds one gallery image to a grid cell: a thumbnail of imageUri decoded at size 360 through
 * PickerModel, and a click listener on the whole cell that unbind removes again. Holder finds the
 * image view once for each cell view.
 */
package ixvelio.app.valvotec.screen.picker;

import android.net.Uri;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyHolder;

import ixvelio.app.valvotec.R;

/**
 * One gallery image in the picker grid.
 */
public abstract class ImageModelBase extends PickerModel<ImageModelBase.Holder> {
    public Uri imageUri;
    public View.OnClickListener clickListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.image_picker_image_item_view;
    }

    @Override
    protected Holder createNewHolder(ViewParent parent) {
        return new Holder();
    }

    @Override
    public void bind(Holder holder) {
        // Thumbnails are decoded at a third of a typical screen width.
        loadThumbnail(holder.image, imageUri, 360);
        // A null clickListener leaves the cell with no click handler.
        holder.root.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(Holder holder) {
        holder.root.setOnClickListener(null);
    }

    public static final class Holder extends EpoxyHolder {
        public View root;
        public ImageView image;

        @Override
        protected void bindView(View itemView) {
            root = itemView;
            image = itemView.findViewById(R.id.ivImage);
        }
    }
}
