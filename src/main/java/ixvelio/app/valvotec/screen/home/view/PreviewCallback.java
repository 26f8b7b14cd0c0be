/*
 * Coil image target for a HomeTemplatePreview. On success it sets the loaded drawable as the
 * preview's background, on error it shows the placeholder drawable, and on start it leaves the
 * background as it is.
 */
package ixvelio.app.valvotec.screen.home.view;

import android.graphics.drawable.Drawable;

import coil.target.Target;
import ixvelio.app.valvotec.R;

public final class PreviewCallback implements Target {
    public final HomeTemplatePreview preview;

    public PreviewCallback(HomeTemplatePreview preview) {
        this.preview = preview;
    }

    @Override
    public final void onStart(Drawable placeholder) {
    }

    @Override
    public final void onSuccess(Drawable result) {
        preview.setBackground(result);
    }

    @Override
    public final void onError(Drawable drawable) {
        preview.setBackgroundResource(R.drawable.ic_image_place_holder);
    }
}
