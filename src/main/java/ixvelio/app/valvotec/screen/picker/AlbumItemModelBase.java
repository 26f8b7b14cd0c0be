/*
 * Binds one album to a row view: its name, its image count, a cover thumbnail loaded through
 * PickerModel, and the row's click listener. Holder looks up the child views once for each row
 * view, and bind fills them from album. Unbind removes the listener, so a recycled row keeps no
 * old click.
 */
package ixvelio.app.valvotec.screen.picker;

import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;

import ixvelio.app.valvotec.R;

import media.Album;

/**
 * One row of the album list: cover, name and image count.
 */
public abstract class AlbumItemModelBase extends PickerModel<AlbumItemModelBase.Holder> {
    public Album album;
    public View.OnClickListener clickListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.image_picker_album_item_view;
    }

    @Override
    protected Holder createNewHolder(ViewParent parent) {
        return new Holder();
    }

    @Override
    public void bind(Holder holder) {
        // album must be set before bind, because its fields are read without a null check.
        holder.tvAlbumName.setText(album.name);
        holder.tvImageCount.setText(String.valueOf(album.imageCount));
        // The cover is decoded at size 240; a null coverUri leaves the cover image cleared.
        loadThumbnail(holder.ivCover, album.coverUri, 240);
        holder.root.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(Holder holder) {
        holder.root.setOnClickListener(null);
    }

    public static final class Holder extends EpoxyHolder {
        public View root;
        public ImageView ivCover;
        public TextView tvAlbumName;
        public TextView tvImageCount;

        @Override
        protected void bindView(View itemView) {
            root = itemView;
            ivCover = itemView.findViewById(R.id.ivCover);
            tvAlbumName = itemView.findViewById(R.id.tvAlbumName);
            tvImageCount = itemView.findViewById(R.id.tvImageCount);
        }
    }
}
