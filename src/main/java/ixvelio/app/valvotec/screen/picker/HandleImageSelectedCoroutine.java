/*
 * Ends the picker with the chosen image as its result. In sample-image mode the image at the given
 * URI is first scaled into a new temporary file, and that file's URI is returned instead;
 * otherwise the original URI is returned unchanged. The result intent also carries the sample
 * flag, and the activity finishes right after RESULT_OK is set.
 */
package ixvelio.app.valvotec.screen.picker;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.valvotec.repository.BitmapHandler;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "ixvelio.app.valvotec.screen.picker.ImagePickerActivity$handleImageSelected$1", f = "ImagePickerActivity.kt", l = {}, m = "invokeSuspend")
public final class HandleImageSelectedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImagePickerActivity activity;
    public final Uri imageUri;

    public HandleImageSelectedCoroutine(ImagePickerActivity activity, Uri uri, Continuation<? super HandleImageSelectedCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.imageUri = uri;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke builds a fresh instance through create and runs its body at once with Unit as the
        // resumed result.
        return ((HandleImageSelectedCoroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HandleImageSelectedCoroutine(this.activity, this.imageUri, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Uri resultUri;
        // throwOnFailure rethrows if the resumed result holds an exception, so a failed start
        // never sets a result.
        ResultKt.throwOnFailure(result);
        if (this.activity.isSampleImage) {
            ImagePickerViewModel viewModel = this.activity.getViewModel();
            Uri uri = this.imageUri;
            Intrinsics.checkNotNullParameter(uri, "uri");
            BitmapHandler bitmapHandler = viewModel.bitmapHandler;
            // The scaling runs inline in this coroutine, so the temporary file is written before
            // its URI is taken; 5500 is passed to scaleUriTo unchanged.
            File file = BitmapHandler.createTempFile();
            bitmapHandler.scaleUriTo(uri, 5500, file);
            resultUri = Uri.fromFile(file);
            Intrinsics.checkNotNullExpressionValue(resultUri, "fromFile(this)");
        } else {
            // Outside sample mode no copy is made and the caller receives the URI it was given.
            resultUri = this.imageUri;
        }
        Intent intent = new Intent();
        intent.setData(resultUri);
        intent.putExtra("ARG_IS_SAMPLE_IMAGE", this.activity.isSampleImage);
        // The flag tells the caller whether the image was a sample.
        this.activity.setResult(Activity.RESULT_OK, intent);
        // setResult comes before finish so the result is attached when the activity closes.
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
