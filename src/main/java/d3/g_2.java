package d3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import coil.request.CachePolicy;
import coil.request.ImageRequest;

/**
 * An image request, built by a_2: c is the data to load, F and G the error image (resource or
 * drawable), u and v the memory and disk cache policies (1 enabled, 2 read only, 3 write only,
 * 4 disabled, 0 the default).
 */
public final class g_2 {
    public final ImageRequest a;

    public g_2(ImageRequest request) {
        this.a = request;
    }

    public static final class a_2 {
        public final ImageRequest.Builder builder;
        public Object c;
        public Integer F;
        public Drawable G;
        public int u;
        public int v;

        public a_2(Context context) {
            this.builder = new ImageRequest.Builder(context);
        }

        public final void b(ImageView imageView) {
            builder.target(imageView);
        }

        public final void c(f3.a_2 target) {
            builder.target(target);
        }

        public final g_2 a() {
            builder.data(c);
            if (F != null) {
                builder.error(F);
            }
            if (G != null) {
                builder.error(G);
            }
            if (u != 0) {
                builder.memoryCachePolicy(CachePolicy.values()[u - 1]);
            }
            if (v != 0) {
                builder.diskCachePolicy(CachePolicy.values()[v - 1]);
            }
            return new g_2(builder.build());
        }
    }
}
