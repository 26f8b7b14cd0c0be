/*
 * Epoxy controller that turns a list of albums into one clickable model each and reports a tapped
 * album to an optional listener. The album list and the listener are plain fields. Setting the
 * list does not rebuild by itself, so the models reflect it only on the next buildModels.
 */
package ixvelio.app.valvotec.screen.picker;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.List;

import kotlin.collections.EmptyList;

import media.Album;

public final class AlbumPickerController extends EpoxyController {
    /**
     * Starts as an empty list, so building models before setAlbums produces nothing.
     */
    private List<Album> albums = EmptyList.INSTANCE;
    private AlbumSelectionListener listener;

    public interface AlbumSelectionListener {
        void onAlbumSelected(Album album);
    }

    /**
     * Static entry for an album model click; the holder, view and position are ignored, and only
     * the model's album is used.
     */
    public static void onAlbumClick(AlbumPickerController controller, AlbumItemModel albumItemModel, AlbumItemModelBase.Holder holder, View view, int position) {
        selectAlbum(controller, albumItemModel, holder, view, position);
    }

    private static final void selectAlbum(AlbumPickerController controller, AlbumItemModel albumItemModel, AlbumItemModelBase.Holder holder, View view, int position) {
        // The listener is read at click time, so one set after the models were built still
        // receives clicks; with none set the click is dropped.
        AlbumSelectionListener albumSelectionListener = controller.listener;
        if (albumSelectionListener != null) {
            albumSelectionListener.onAlbumSelected(albumItemModel.album);
        }
    }

    public final List<Album> getAlbums() {
        return this.albums;
    }

    public final AlbumSelectionListener getListener() {
        return this.listener;
    }

    public final void setAlbums(List<Album> albums) {
        this.albums = albums;
    }

    public final void setListener(AlbumSelectionListener albumSelectionListener) {
        this.listener = albumSelectionListener;
    }

    @Override
    public void buildModels() {
        for (Album album : this.albums) {
            AlbumItemModel albumItemModel = new AlbumItemModel();
            // The model id comes from the album's id, so a row keeps its identity across rebuilds
            // even when the list order changes.
            albumItemModel.id(album.id);
            albumItemModel.notifyMutation();
            albumItemModel.album = album;
            albumItemModel.notifyMutation();
            albumItemModel.clickListener = new WrappedEpoxyModelClickListener<>(new AlbumClickListener(this));
            add(albumItemModel);
            albumItemModel.addDebugValidation(this);
        }
    }
}
