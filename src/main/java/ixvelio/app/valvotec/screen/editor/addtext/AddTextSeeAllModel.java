package ixvelio.app.valvotec.screen.editor.addtext;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.h0_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.v_2;

/**
 * Epoxy model for the see-all tile; its only state is the click listener.
 */
public final class AddTextSeeAllModel extends v_2 implements h0_2 {

    public View.OnClickListener clickListener = null;

    @Override
    public final View h(ViewGroup viewType) {
        AddTextSeeAllView view = new AddTextSeeAllView(viewType.getContext());
        // -2 means WRAP_CONTENT on both axes.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return view;
    }

    @Override
    public final void b(int position, Object viewObject) {
        AddTextSeeAllView view = (AddTextSeeAllView) viewObject;
        s(position, "The model was changed during the bind call.");
        // The listener is only stored by f() or e(), so it takes effect here at bind time.
        view.setOnClickListener(view.getClickListener());
    }

    @Override
    public final void a(Object viewObject, int position) {
        AddTextSeeAllView view = (AddTextSeeAllView) viewObject;
        s(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AddTextShowAllItemViewModel_{");
        sb.append("clickListener_");
        sb.append("OnClickListener").append("=").append(this.clickListener);

        sb.append("}");
        sb.append(super.toString());

        return sb.toString();
    }

    @Override
    public final void r(Object view) {
        ((AddTextSeeAllView) view).setClickListener(null);
    }

    @Override
    public final void e(v_2 previousModel, Object viewObj) {
        AddTextSeeAllView view = (AddTextSeeAllView) viewObj;
        if ((previousModel instanceof AddTextSeeAllModel)) {
            AddTextSeeAllModel that = (AddTextSeeAllModel) previousModel;
            // Only a change between null and non-null triggers an update, because the listener is
            // recreated on every build.
            if (this.clickListener == null != (that.clickListener == null)) {
                view.setClickListener(this.clickListener);
            }
        } else {
            view.setClickListener(this.clickListener);
        }
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // Fixed zero terms stand for fields this model lacks, so the hash layout matches the style
        // model.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (this.clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) return true;
        else if (!(object instanceof AddTextSeeAllModel)) return false;
        else if (!super.equals(object)) return false;
        else {
            AddTextSeeAllModel that = (AddTextSeeAllModel) object;
            // Listener identity is ignored; only whether one is set counts for diffing.
            return (this.clickListener == null) == (that.clickListener == null);
        }
    }

    @Override
    public final void f(Object view) {
        ((AddTextSeeAllView) view).setClickListener(this.clickListener);
    }

    @Override
    public final void c(q_2 controller) {
        controller.addInternal(this);
        // There are no required fields, so unlike the style model nothing is checked after adding.
        this.d(controller);
    }

    @Override
    public final int i() {
        // The view is created in h(), so a layout id is never available.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int j(int spanCount) {
        // Takes the full span count, so the tile fills the whole row.
        return spanCount;
    }

    @Override
    public final int k() {
        return 0;
    }

    @Override
    public final v_2 l(long id) {
        super.l(id);
        return this;
    }

}
