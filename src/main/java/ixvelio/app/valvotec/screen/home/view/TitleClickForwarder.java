package ixvelio.app.valvotec.screen.home.view;

import android.view.View;

public final class TitleClickForwarder extends hg.k_2 implements gg.l_2 {
    public final HomeTemplateTitleView owner;

    public TitleClickForwarder(HomeTemplateTitleView owner) {
        super(1);
        this.owner = owner;
    }

    /**
     * The owner's listener is read at click time, so one set after wiring still fires; null is
     * ignored.
     */
    @Override
    public final Object invoke(Object obj) {
        View it = (View) obj;
        hg.j_2.f(it, "it");
        View.OnClickListener clickListener = owner.getClickListener();
        if (clickListener != null) {
            clickListener.onClick(it);
        }
        return vf.n.a;
    }
}
