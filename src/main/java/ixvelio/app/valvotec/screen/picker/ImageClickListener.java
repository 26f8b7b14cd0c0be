/*
 * Bridges Epoxy's typed click on a gallery image to ImagePickerController.onImageItemClick,
 * passing the controller kept at construction with the model, its holder, the tapped view and the
 * adapter position.
 */
package ixvelio.app.valvotec.screen.picker;

import android.view.View;

import com.airbnb.epoxy.OnModelClickListener;

/**
 * Passes a tap on a gallery image to the picker controller.
 */
public final class ImageClickListener implements OnModelClickListener<ImageItemModel, ImageModelBase.Holder> {
    public final ImagePickerController controller;

    public ImageClickListener(ImagePickerController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(ImageItemModel model, ImageModelBase.Holder holder, View view, int position) {
        ImagePickerController.onImageItemClick(controller, model, holder, view, position);
    }
}
