package app.saveimage;

import android.view.View;

/**
 * Adapts the cancel click into a one-argument function; it only dismisses the dialog.
 */
public final class CancelClickHandler extends hg.k_2 implements gg.l_2<View, vf.n> {
    public final CustomSizeDialogFragment owner;

    public CancelClickHandler(CustomSizeDialogFragment customSizeDialogFragment) {
        super(1);
        this.owner = customSizeDialogFragment;
    }

    @Override
    public vf.n invoke(View view) {
        onClick(view);
        return vf.n.a;
    }

    public void onClick(View view) {
        hg.j_2.f(view, "it");
        this.owner.d0();
    }
}
