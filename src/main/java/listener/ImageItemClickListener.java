package listener;

import com.airbnb.epoxy.OnModelClickListener;

import ixvelio.app.valvotec.screen.editor.main.menu.main.ImageItemView;
import ixvelio.app.valvotec.screen.editor.main.menu.main.ImageItemViewModel;

/**
 * Click listener of an image layer row: gets the row's model, its view, the clicked view and the
 * position.
 */
public interface ImageItemClickListener extends OnModelClickListener<ImageItemViewModel, ImageItemView> {
}
