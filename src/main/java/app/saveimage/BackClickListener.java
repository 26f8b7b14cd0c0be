package app.saveimage;

import android.view.View;

import ixvelio.app.valvotec.screen.picker.ImagePickerActivity;

/**
 * Back button listener shared by several screens; kind picks the screen, and target must be that
 * screen or the cast throws. Kind 1 is the image picker.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public BackClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * onClick never reads kind. target is always cast to ImagePickerActivity, whatever kind holds.
     */
    @Override
    public final void onClick(View view) {
        // The picker's own back handling closes the album list first, if it is open.
        ((ImagePickerActivity) target).onBackPressed();
    }
}
