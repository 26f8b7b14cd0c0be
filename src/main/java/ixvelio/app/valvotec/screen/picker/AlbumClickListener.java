/*
 * Bridges Epoxy's typed click on an album row to AlbumPickerController.onAlbumClick, passing the
 * controller kept at construction with the model, its holder, the tapped view and the adapter
 * position.
 */
package ixvelio.app.valvotec.screen.picker;

import android.view.View;

import com.airbnb.epoxy.OnModelClickListener;

/**
 * Passes a tap on an album row to the album controller.
 */
public final class AlbumClickListener implements OnModelClickListener<AlbumItemModel, AlbumItemModelBase.Holder> {
    public final AlbumPickerController controller;

    public AlbumClickListener(AlbumPickerController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(AlbumItemModel model, AlbumItemModelBase.Holder holder, View view, int position) {
        AlbumPickerController.onAlbumClick(controller, model, holder, view, position);
    }
}
