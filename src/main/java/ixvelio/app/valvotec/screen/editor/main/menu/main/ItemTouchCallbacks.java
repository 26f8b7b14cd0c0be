package ixvelio.app.valvotec.screen.editor.main.menu.main;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyTouchHelper;

/**
 * Touch callbacks for Epoxy rows: onItemMoved gets each drag move (from and to position, the row
 * view, the model); onItemSwiped gets each completed swipe (position, direction, the row view, the
 * model), through the callbacks that swipeCallbacks returns.
 */
@SuppressWarnings("rawtypes")
public abstract class ItemTouchCallbacks extends EpoxyTouchHelper.DragCallbacks<EpoxyModel<?>> {

    @Override
    public void onModelMoved(int fromPosition, int toPosition, EpoxyModel<?> model, View itemView) {
        // Epoxy hands over the model before the view, while onItemMoved takes the view before the
        // model, so the arguments are swapped here.
        onItemMoved(fromPosition, toPosition, itemView, model);
    }

    /**
     * Does nothing by default. Subclasses override only the drag or swipe events they need.
     */
    public void onItemMoved(int fromPosition, int toPosition, View itemView, EpoxyModel model) {
    }

    public void onItemSwiped(int position, int direction, View itemView, EpoxyModel model) {
    }

    /**
     * Each call builds a new callbacks object that sends completed swipes to onItemSwiped on this
     * instance.
     */
    public final EpoxyTouchHelper.SwipeCallbacks<EpoxyModel<?>> swipeCallbacks() {
        return new EpoxyTouchHelper.SwipeCallbacks<EpoxyModel<?>>() {
            @Override
            public void onSwipeCompleted(EpoxyModel<?> model, View itemView, int position, int direction) {
                // The arguments are reordered to position, direction, view, model to match
                // onItemSwiped.
                onItemSwiped(position, direction, itemView, model);
            }
        };
    }
}
