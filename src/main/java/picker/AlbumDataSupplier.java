package picker;

import app.valvotec.repository.AlbumImagesSource;
import app.valvotec.repository.ImageRepository;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import ui.paging.PagedDataSource;

/**
 * Supplies a new paged source for the named album each time it is invoked.
 */
public final class AlbumDataSupplier extends Lambda implements Function0 {
    public final String albumName;
    public final PickerSession $this_viewModels;

    public AlbumDataSupplier(PickerSession pickerSession, String str) {
        super(0);
        this.$this_viewModels = pickerSession;
        this.albumName = str;
    }

    @Override
    public final Object invoke() {
        ImageRepository imageRepository = this.$this_viewModels.imageRepository;
        // A new source is built on every call, so each invalidation gets its own instance.
        return new PagedDataSource(new AlbumImagesSource(imageRepository, this.albumName));
    }
}
