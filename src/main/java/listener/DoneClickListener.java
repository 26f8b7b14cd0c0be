package listener;

import android.view.View;

import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;

/**
 * Done button of an editor bottom menu; kind 1 is the image menu of the layer editor, which goes
 * back to the main menu with nothing selected.
 */
public final class DoneClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DoneClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 1) {
            ((LayerEditorActivity) this.target).resetPreview();
        }
    }
}
