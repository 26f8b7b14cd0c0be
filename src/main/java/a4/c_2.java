package a4;

import android.view.View;

import com.airbnb.epoxy.EpoxyTouchHelper;
import com.airbnb.epoxy.v_2;

/**
 * Drag callbacks for Epoxy rows: s gets each move (from and to position, the row view, the
 * model); t is the hook for a row that subclasses report on.
 */
public abstract class c_2 extends EpoxyTouchHelper.DragCallbacks<v_2> {

    @Override
    public void onModelMoved(int fromPosition, int toPosition, v_2 model, View itemView) {
        s(fromPosition, toPosition, itemView, model);
    }

    public void s(int fromPosition, int toPosition, View itemView, v_2 model) {
    }

    public void t(int fromPosition, int toPosition, View itemView, v_2 model) {
    }
}
