package t2;

import coil.ImageLoader;
import coil.request.Disposable;

/**
 * An image loader; b queues a request.
 */
public final class f_2 {
    public final ImageLoader a;

    public f_2(ImageLoader loader) {
        this.a = loader;
    }

    public final Disposable b(d3.g_2 request) {
        return a.enqueue(request.a);
    }
}
