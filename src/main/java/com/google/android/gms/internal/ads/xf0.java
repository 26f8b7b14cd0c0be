package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import ixvelio.app.valvotec.R;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * An image file as an upload part (l), the feedback e-mail (i), and a value to be completed
 * later (b).
 */
public final class xf0 {

    public static MultipartBody.Part l(File file) {
        return MultipartBody.Part.createFormData("image", file.getName(), RequestBody.create(file, MediaType.parse("image/*")));
    }

    public static void i(Context context, String subject) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{context.getString(R.string.feedback_email)});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        context.startActivity(intent);
    }

    public static <T> CompletableDeferred<T> b() {
        return CompletableDeferredKt.CompletableDeferred(null);
    }
}
