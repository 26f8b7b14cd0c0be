package ixvelio.app.valvotec.screen.picker;

import app.valvotec.repository.AlbumImagesSource;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import ui.paging.PagedDataSource;

/**
 * Supplies a new paged source for the named album each time it is invoked.
 */
public final class AlbumDataSupplier extends Lambda implements Function0 {
    public final String albumName;
    public final ImagePickerViewModel viewModel;

    public AlbumDataSupplier(ImagePickerViewModel viewModel, String albumName) {
        super(0);
        this.viewModel = viewModel;
        this.albumName = albumName;
    }

    @Override
    public final Object invoke() {
        // A new source is built on every call, so each invalidation gets its own instance.
        return new PagedDataSource(new AlbumImagesSource(this.viewModel.imageRepository, this.albumName));
    }
}
