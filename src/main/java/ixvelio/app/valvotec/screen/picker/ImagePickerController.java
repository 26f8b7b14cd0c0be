/*
 * Paged Epoxy controller for an image picker grid. Each loaded ImageItem becomes an image tile and
 * each not-yet-loaded position becomes a loading tile. addModels then puts a header for the
 * current album in front of them, followed by a camera tile or, when the page list is empty, an
 * empty-state tile. Taps go to the PickerListener given at construction: camera and empty-state
 * taps both call onCameraClick, while image taps pass the image URI to onImageClick and log an
 * analytics event. The album field only shapes the header, so it must be set before models are
 * added to appear there.
 */
package ixvelio.app.valvotec.screen.picker;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.IdUtils;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.paging3.PagingDataEpoxyController;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import androidx.paging.PagingData;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import media.Album;
import media.ImageItem;

import ixvelio.app.valvotec.R;

public final class ImagePickerController extends PagingDataEpoxyController<ImageItem> {
    /**
     * Span size returned by both span helpers below, whatever the grid's total span count is.
     */
    private static final int FULL_ROW_SPAN_COUNT = 3;
    private Album album;
    private final Context context;
    private int itemCount;
    private final PickerListener listener;

    public interface PickerListener {
        void onCameraClick();

        void onImageClick(Uri uri);
    }

    public ImagePickerController(Context context, PickerListener pickerListener) {
        this.context = context;
        this.listener = pickerListener;
    }

    /**
     * Ignores all three arguments; a grid of 4 spans, for example, still gets 3 from this call.
     */
    public static int headerSpanSize(int totalSpanCount, int position, int itemCount) {
        return headerSpanSizeValue(totalSpanCount, position, itemCount);
    }

    private static final int cameraSpanSizeValue(int totalSpanCount, int position, int itemCount) {
        return FULL_ROW_SPAN_COUNT;
    }

    private static final int headerSpanSizeValue(int totalSpanCount, int position, int itemCount) {
        return FULL_ROW_SPAN_COUNT;
    }

    private static final void onCameraItemClickValue(ImagePickerController imagePickerController, CameraModel cameraModel, CameraModelBase.Holder holder, View view, int position) {
        imagePickerController.listener.onCameraClick();
    }

    private static final void onEmptyItemClickValue(ImagePickerController imagePickerController, EmptyImageModel emptyImageModel, EmptyImageModelBase.Holder holder, View view, int position) {
        imagePickerController.listener.onCameraClick();
    }

    /**
     * Empty-state taps lead to the same onCameraClick as the camera tile.
     */
    public static void onEmptyItemClick(ImagePickerController imagePickerController, EmptyImageModel emptyImageModel, EmptyImageModelBase.Holder holder, View view, int position) {
        onEmptyItemClickValue(imagePickerController, emptyImageModel, holder, view, position);
    }

    private static final void onImageItemClickValue(ImagePickerController imagePickerController, ImageItemModel imageItemModel, ImageModelBase.Holder holder, View view, int position) {
        imagePickerController.listener.onImageClick(imageItemModel.imageUri);
        // The event is logged after the listener returns and carries an empty Bundle, so it
        // records only that a tap happened, not which image.
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("IMAGE_PICKER_CLICK_IMAGE", new Bundle());
    }

    public static void onImageItemClick(ImagePickerController imagePickerController, ImageItemModel imageItemModel, ImageModelBase.Holder holder, View view, int position) {
        onImageItemClickValue(imagePickerController, imageItemModel, holder, view, position);
    }

    public static int cameraSpanSize(int totalSpanCount, int position, int itemCount) {
        return cameraSpanSizeValue(totalSpanCount, position, itemCount);
    }

    public static void onCameraItemClick(ImagePickerController imagePickerController, CameraModel cameraModel, CameraModelBase.Holder holder, View view, int position) {
        onCameraItemClickValue(imagePickerController, cameraModel, holder, view, position);
    }

    @Override
    public void addModels(List<? extends EpoxyModel<?>> list) {
        String albumTitle;
        String imageCount;
        // Counts only the paged models passed in, before the header and the camera or empty tile
        // are added, so an empty page list stores 0.
        this.itemCount = list.size();
        ArrayList models = new ArrayList();
        SelectedAlbumModel selectedAlbumModel = new SelectedAlbumModel();
        selectedAlbumModel.id("SELECTED_ALBUM_IMAGE_ID");
        // The header title falls back to the image_picker_section_all_photos string when no album
        // is set or its name is null.
        Album album = this.album;
        if (album != null) {
            albumTitle = album.name;
        } else {
            albumTitle = null;
        }
        if (albumTitle == null) {
            albumTitle = this.context.getString(R.string.image_picker_section_all_photos);
        }
        selectedAlbumModel.notifyMutation();
        selectedAlbumModel.albumName = albumTitle;
        selectedAlbumModel.notifyMutation();
        selectedAlbumModel.selectedPosition = -1;
        // With an album, its image count becomes text (42 gives "42"); without one the header gets
        // an empty count string.
        if (album != null) {
            imageCount = String.valueOf(album.imageCount);
        } else {
            imageCount = null;
        }
        if (imageCount == null) {
            imageCount = "";
        }
        selectedAlbumModel.notifyMutation();
        selectedAlbumModel.imageCount = imageCount;
        selectedAlbumModel.spanSizeCallback = new SpanSizeCallback(5);
        models.add(selectedAlbumModel);
        // Exactly one of the two tiles follows the header: the empty-state tile when there are no
        // paged models, otherwise the camera tile.
        if (list.isEmpty()) {
            EmptyImageModel emptyImageModel = new EmptyImageModel();
            emptyImageModel.id("EmptyImageEpoxyModel");
            emptyImageModel.spanSizeCallback = new SpanSizeCallback(6);
            emptyImageModel.notifyMutation();
            emptyImageModel.clickListener = new WrappedEpoxyModelClickListener<>(new PickerTileClickListener(this, 5));
            models.add(emptyImageModel);
        } else {
            CameraModel cameraModel = new CameraModel();
            cameraModel.id("CameraModelView");
            cameraModel.notifyMutation();
            cameraModel.clickListener = new WrappedEpoxyModelClickListener<>(new PickerTileClickListener(this, 4));
            models.add(cameraModel);
        }
        models.addAll(list);
        // Passing the models through a LinkedHashSet drops any model equal to an earlier one while
        // keeping the header-first order, and the result is copied to a list for the superclass.
        super.addModels(CollectionsKt.toList(new LinkedHashSet(models)));
    }

    @Override
    public EpoxyModel<?> buildItemModel(int position, ImageItem imageItem) {
        EpoxyModel<?> model;
        // A null item is a position the paging source has not loaded yet, and it gets a loading
        // tile with a fixed id.
        if (imageItem != null) {
            ImageItemModel imageItemModel = new ImageItemModel();
            imageItemModel.notifyMutation();
            imageItemModel.imageUri = imageItem.uri;
            Long itemId = imageItem.id;
            // The id is Long.hashCode of the item id widened to long and then hashed to 64 bits:
            // id 5 gives hashCode 5 and then hashLong64Bit(5). A null id uses 0, the same value
            // that id 0 produces.
            long hash = itemId == null ? 0L : itemId.hashCode();
            imageItemModel.id(IdUtils.hashLong64Bit(hash));
            imageItemModel.notifyMutation();
            imageItemModel.clickListener = new WrappedEpoxyModelClickListener<>(new ImageClickListener(this));
            model = imageItemModel;
        } else {
            LoadingModel loadingModel = new LoadingModel();
            loadingModel.id("LoadingEpoxyModel");
            model = loadingModel;
        }
        return model;
    }

    public final Album getAlbum() {
        return this.album;
    }

    public final int getItemCount() {
        return this.itemCount;
    }

    public final void setAlbum(Album album) {
        this.album = album;
    }

    @Override
    public Object submitData(PagingData<ImageItem> pagingData, Continuation<? super Unit> continuation) {
        Object submitData = super.submitData(pagingData, continuation);
        if (submitData == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return submitData;
        }
        return Unit.INSTANCE;
    }
}
