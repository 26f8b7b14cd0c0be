package listener;

import com.airbnb.epoxy.OnModelClickListener;

import ixvelio.app.valvotec.screen.editor.main.menu.main.BackgroundItemView;
import ixvelio.app.valvotec.screen.editor.main.menu.main.BackgroundItemViewModel;

/**
 * Click listener of the background row: gets the row's model, its view, the clicked view and the
 * position.
 */
public interface BackgroundItemClickListener extends OnModelClickListener<BackgroundItemViewModel, BackgroundItemView> {
}
