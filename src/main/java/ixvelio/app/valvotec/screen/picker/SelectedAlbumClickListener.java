package ixvelio.app.valvotec.screen.picker;

import android.view.View;

/**
 * Tapping the selected album's title opens the album list, or closes it when it is open.
 */
public final class SelectedAlbumClickListener implements View.OnClickListener {
    public final ImagePickerActivity activity;

    public SelectedAlbumClickListener(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Passes true to open the list when the album layout is hidden or gone, and false when it
        // is visible.
        activity.animateAlbumToggle(activity.binding.layoutAlbum.getVisibility() != View.VISIBLE);
    }
}
