package com.google.android.gms.internal.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.CancellationException;

import analytics.events.ScreenEvents;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;

/**
 * The cut-out template list's events (prefix "TEMPLATE_LIST"), plus view-binding lookup (e),
 * base64 image decoding (m), version numbers (a) and cancelling a scope's context (b).
 */
public final class av0 extends ScreenEvents {
    public static final av0 q = new av0();

    private av0() {
        super("TEMPLATE_LIST");
    }

    /**
     * The view with the given id among root's descendants (root itself excluded), or null.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T e(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootGroup = (ViewGroup) rootView;
        for (int i = 0; i < rootGroup.getChildCount(); i++) {
            View view = rootGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }

    /**
     * Decodes a base64-encoded image; null if it is not an image.
     */
    public static Bitmap m(Context context, String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * A dotted version as one comparable number: "1.3.2" gives 1003002; missing or non-numeric
     * parts count as 0.
     */
    public static int a(String version) {
        String[] parts = version.split("\\.");
        int value = 0;
        for (int i = 0; i < 3; i++) {
            int part = 0;
            if (i < parts.length) {
                try {
                    part = Integer.parseInt(parts[i].trim());
                } catch (NumberFormatException e) {
                    part = 0;
                }
            }
            value = value * 1000 + part;
        }
        return value;
    }

    public static void b(CoroutineContext context, CancellationException cause) {
        JobKt.cancel(context, cause);
    }
}
