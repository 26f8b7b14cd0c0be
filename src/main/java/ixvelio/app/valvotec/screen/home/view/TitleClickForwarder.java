/*
 * Click handler for a title row's more icon. Each call fetches the owning HomeTemplateTitleView's
 * current listener, so bind and unbind changes apply without re-hooking. It calls that listener
 * with the clicked view if one is set and returns Unit.
 */
package ixvelio.app.valvotec.screen.home.view;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TitleClickForwarder extends Lambda implements Function1 {
    public final HomeTemplateTitleView owner;

    public TitleClickForwarder(HomeTemplateTitleView owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object clicked) {
        View view = (View) clicked;
        Intrinsics.checkNotNullParameter(view, "it");
        View.OnClickListener clickListener = owner.getClickListener();
        if (clickListener != null) {
            clickListener.onClick(view);
        }
        return Unit.INSTANCE;
    }
}
