package picker;

import ag.h_2;

import android.content.Intent;
import android.net.Uri;

import app.valvotec.repository.BitmapHandler;

import gg.p;

import hg.j_2;

import java.io.File;

import ixvelio.app.valvotec.screen.picker.ImagePickerActivity;

import vf.n;

import yf.d_2;

/**
 * Returns the chosen image to the caller through the activity result and then closes the picker.
 */
@ag.e_2(c = "ixvelio.app.valvotec.screen.picker.ImagePickerActivity$handleImageSelected$1", f = "ImagePickerActivity.kt", l = {}, m = "invokeSuspend")
public final class HandleImageSelectedCoroutine extends h_2 implements p {
    public final ImagePickerActivity $activity;
    public final Uri $imageUri;

    public HandleImageSelectedCoroutine(ImagePickerActivity imagePickerActivity, Uri uri, d_2<? super HandleImageSelectedCoroutine> continuation) {
        super(2, (d_2) continuation);
        this.$activity = imagePickerActivity;
        this.$imageUri = uri;
    }

    @Override
    public final Object l(Object scope, Object continuation) {
        return ((HandleImageSelectedCoroutine) (Object) m(scope, (d_2) continuation)).q(n.a);
    }

    @Override
    public final d_2<n> m(Object obj, d_2<?> continuation) {
        return (d_2<n>) (d_2) new HandleImageSelectedCoroutine(this.$activity, this.$imageUri, (d_2) continuation);
    }

    @Override
    public final Object q(Object obj) {
        Uri fromFile;
        androidx.navigation.fragment.a_2.q(obj);
        // A sample image is copied into a new file first, so the caller always gets a file URI for
        // it.
        if (this.$activity.isSampleImage) {
            PickerSession session = this.$activity.getViewModel();
            Uri uri = this.$imageUri;
            session.getClass();
            j_2.f(uri, "uri");
            BitmapHandler bitmapHandler = session.bitmapHandler;
            bitmapHandler.getClass();
            File file = BitmapHandler.createFile();
            // The copy is written by the bitmap handler with the size argument 5500.
            BitmapHandler.writeToFile(bitmapHandler, uri, 5500, file);
            fromFile = Uri.fromFile(file);
            j_2.e(fromFile, "fromFile(this)");
        } else {
            fromFile = this.$imageUri;
        }
        Intent intent = new Intent();
        intent.setData(fromFile);
        intent.putExtra("ARG_IS_SAMPLE_IMAGE", this.$activity.isSampleImage);
        // A result code of -1 marks the result as OK; the flag tells the caller whether the image
        // was a sample.
        this.$activity.setResult(-1, intent);
        this.$activity.finish();
        return n.a;
    }
}
