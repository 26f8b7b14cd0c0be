package ixvelio.app.valvotec.screen.home.view;

import android.graphics.drawable.Drawable;

import ixvelio.app.valvotec.R;

public final class PreviewCallback implements f3.a_2 {
    public final HomeTemplatePreview preview;

    public PreviewCallback(HomeTemplatePreview preview) {
        this.preview = preview;
    }

    /**
     * Leaves the current background unchanged.
     */
    @Override
    public final void i(Drawable placeholder) {
    }

    @Override
    public final void g(Drawable placeholder) {
        // Shows the given drawable as the preview background.
        preview.setBackground(placeholder);
    }

    @Override
    public final void h(Drawable drawable) {
        // Ignores the passed drawable and always shows the bundled placeholder image.
        preview.setBackgroundResource(R.drawable.ic_image_place_holder);
    }
}
