package app.saveimage;

import android.view.View;

/**
 * Dismisses the dialog, then passes the parsed width and height to the listener.
 */
public final class ApplyClickHandler extends hg.k_2 implements gg.l_2<View, vf.n> {
    public final CustomSizeDialogFragment owner;

    public ApplyClickHandler(CustomSizeDialogFragment customSizeDialogFragment) {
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
        gg.p pVar = this.owner.onApplyListener;
        if (pVar != null) {
            // Parsing cannot fail here because Apply is enabled only while both fields pass
            // validation.
            pVar.l(Integer.valueOf(Integer.parseInt(this.owner.getBindingLazy().wEdt.getText().toString())), Integer.valueOf(Integer.parseInt(this.owner.getBindingLazy().hEdt.getText().toString())));
        } else {
            // A missing listener is reported as an uninitialized property and then thrown.
            hg.j_2.l("onApplyListener");
            throw null;
        }
    }
}
