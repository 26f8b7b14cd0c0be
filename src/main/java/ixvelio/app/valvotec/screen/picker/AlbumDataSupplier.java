package ixvelio.app.valvotec.screen.picker;

import app.valvotec.repository.AlbumImagesSource;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import ui.paging.PagedDataSource;

/**
 * Supplies a new paged source for the album with the given id each time it is invoked.
 */
public final class AlbumDataSupplier extends Lambda implements Function0 {
    public final String albumId;
    public final ImagePickerViewModel viewModel;

    public AlbumDataSupplier(ImagePickerViewModel viewModel, String albumId) {
        super(0);
        this.viewModel = viewModel;
        this.albumId = albumId;
    }

    @Override
    public final Object invoke() {
        // A new source is built on every call, so each invalidation gets its own instance.
        return new PagedDataSource(new AlbumImagesSource(this.viewModel.imageRepository, this.albumId));
    }
}
