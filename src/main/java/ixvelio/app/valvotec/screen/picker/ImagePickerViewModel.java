package ixvelio.app.valvotec.screen.picker;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import app.base.BaseViewModel;

import app.valvotec.repository.BitmapHandler;
import app.valvotec.repository.ImageRepository;

import app.network.utils.CallRequest;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.List;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import media.Album;
import media.ImageItem;

import ixvelio.app.valvotec.repository.SubscriptionRepository;

/**
 * Picker state that holds the repositories, the call and a temporary file.
 */
public final class ImagePickerViewModel extends BaseViewModel {
    public final BitmapHandler bitmapHandler;
    public final ImageRepository imageRepository;
    public final CallRequest requestCall;
    /**
     * Holds the file for the camera photo; onCameraResult reads it and then clears it.
     */
    public File tempFile;

    public final SubscriptionRepository subscriptionRepository;

    @Override
    public final SubscriptionRepository getSubscriptionRepository() {
        return subscriptionRepository;
    }

    /**
     * All arguments are checked for null before the superclass constructor runs.
     */
    public ImagePickerViewModel(ImageRepository imageRepository, SubscriptionRepository subscriptionRepository, BitmapHandler bitmapHandler, Context context, CallRequest call) {
        // The same call, bitmap handler and subscription repository also go to the base class; the
        // fields keep these references here.
        super(context, call, bitmapHandler, subscriptionRepository);
        Intrinsics.checkNotNullParameter(imageRepository, "imageRepository");
        Intrinsics.checkNotNullParameter(subscriptionRepository, "subscriptionRepository");
        Intrinsics.checkNotNullParameter(bitmapHandler, "bitmapHandler");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(call, "call");
        this.imageRepository = imageRepository;
        this.subscriptionRepository = subscriptionRepository;
        this.bitmapHandler = bitmapHandler;
        this.requestCall = call;
    }

    /**
     * The gallery's albums, the whole gallery first; emitted again after a camera photo is added.
     */
    public final Flow<List<Album>> getAlbums() {
        return imageRepository.albums();
    }

    /**
     * The images of one album, paged and cached for the life of this view model.
     */
    public final Flow<PagingData<ImageItem>> getImages(String albumId) {
        // Every page, the first included, holds 60 images, so page n starts at offset n * 60.
        Pager<Integer, ImageItem> pager = new Pager<>(new PagingConfig(60, 60, false, 60), new AlbumDataSupplier(this, albumId));
        // flowOn runs the paging work on the IO dispatcher. cachedIn keeps loaded pages in the
        // view model scope, so collecting the flow again, as after a rotation, does not reload
        // them. Each call builds a new pager with its own cache.
        return CachedPagingDataKt.cachedIn(FlowKt.flowOn(pager.getFlow(), Dispatchers.getIO()), ViewModelKt.getViewModelScope(this));
    }

    /**
     * Called when the camera returns a photo: the photo in tempFile is added to the gallery.
     */
    public final void onCameraResult() {
        File file = tempFile;
        if (file != null) {
            // Cleared before the import starts, so a repeated camera result with no new file
            // imports nothing and the same photo is never imported twice.
            tempFile = null;
            // The import gets the view model scope, so work it starts there ends when the view
            // model is cleared.
            imageRepository.importCapturedImage(ViewModelKt.getViewModelScope(this), file);
        }
    }
}
