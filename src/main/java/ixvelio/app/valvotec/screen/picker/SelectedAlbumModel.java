package ixvelio.app.valvotec.screen.picker;

import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;

import java.util.Objects;

import ixvelio.app.valvotec.R;

/**
 * Header row of the picker grid: the selected album's name and image count.
 */
public final class SelectedAlbumModel extends PickerModel<SelectedAlbumModel.Holder> {
    public String albumName;
    public String imageCount;
    /**
     * Position of the selected image, -1 when none.
     */
    public int selectedPosition = -1;

    @Override
    protected int getDefaultLayout() {
        return R.layout.image_picker_selected_album_item_view;
    }

    @Override
    protected Holder createNewHolder(ViewParent parent) {
        return new Holder();
    }

    @Override
    public void bind(Holder holder) {
        // The name and the count are shown as given; null clears the text.
        holder.tvAlbumName.setText(albumName);
        holder.tvImageCount.setText(imageCount);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectedAlbumModel) || !super.equals(obj)) {
            return false;
        }
        SelectedAlbumModel model = (SelectedAlbumModel) obj;
        // selectedPosition is compared even though bind never shows it, so a change to it alone
        // still makes the models differ and the header rebind.
        return selectedPosition == model.selectedPosition && Objects.equals(albumName, model.albumName)
                && Objects.equals(imageCount, model.imageCount);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal models always hash alike.
        return ((super.hashCode() * 31 + Objects.hashCode(albumName)) * 31 + Objects.hashCode(imageCount)) * 31 + selectedPosition;
    }

    public static final class Holder extends EpoxyHolder {
        public TextView tvAlbumName;
        public TextView tvImageCount;

        @Override
        protected void bindView(View itemView) {
            tvAlbumName = itemView.findViewById(R.id.tvAlbumName);
            tvImageCount = itemView.findViewById(R.id.tvImageCount);
        }
    }
}
