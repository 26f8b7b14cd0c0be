package ixvelio.app.valvotec.screen.removebg;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import com.google.android.gms.internal.measurement.w2_2;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.flow2.BaseActivity;
import app.flow2.BaseCall;

import kotlin.Lazy;

import app.removebg.viewmodel.ObjectData;


import app.valvotec.repository.BitmapHandler;

import analytics.Analytics;

import app.removebg.EditorState;
import app.removebg.LoadDataJobKt;
import app.removebg.RemoveBackgroundSharedViewModel;

public final class RemoveBackgroundActivity extends BaseActivity {
    public final Lazy viewModel$delegate = w2_2.d(1, new ViewModelResolver(this));

    @Override
    public final BaseCall getViewModel() {
        return (RemoveBackgroundSharedViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(ixvelio.app.valvotec.R.layout.activity_remove_background, null, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The inflated root view is the content view, cast to FragmentContainerView.
        setContentView((FragmentContainerView) view);
        ObjectData objectData = (ObjectData) getIntent().getParcelableExtra("data");
        // Without the "data" extra the view model is left alone, though the launch event is still
        // logged.
        if (objectData != null) {
            RemoveBackgroundSharedViewModel viewModel = (RemoveBackgroundSharedViewModel) this.viewModel$delegate.getValue();
            Uri sourceUri = objectData.getSourceUri();
            Uri uri = objectData.getOriginalUri();
            // Without an original uri nothing is loaded.
            if (uri == null) {
                viewModel.getClass();
            } else {
                viewModel.imageUri = uri;
                Uri uri2 = objectData.getMaskUri();
                // When a mask already exists, both bitmaps are loaded here and put straight into
                // the state; otherwise a background job loads the data.
                if (uri2 != null) {
                    String path = uri.getPath();
                    if (path == null) {
                        // A uri without a path loads from an empty path.
                        path = "";
                    }
                    viewModel.bitmapHandler.getClass();
                    Bitmap originalBitmap = BitmapHandler.loadBitmap(path);
                    String path2 = uri2.getPath();
                    String str = path2 != null ? path2 : "";
                    Bitmap maskBitmap = BitmapHandler.loadBitmap(str);
                    MutableStateFlow stateFlow = viewModel.editorState;
                    Object value;
                    EditorState editorState;
                    String imagePath;
                    String imagePath2;
                    String maskPath;
                    String maskPath2;
                    // Compare-and-set retry: if the state changed since it was read, the copy is
                    // rebuilt from the newer value and tried again, so concurrent updates are not
                    // lost.
                    do {
                        value = stateFlow.getValue();
                        editorState = (EditorState) value;
                        Uri uri3 = viewModel.imageUri;
                        imagePath = uri3 != null ? uri3.getPath() : null;
                        Uri uri4 = viewModel.imageUri;
                        imagePath2 = uri4 != null ? uri4.getPath() : null;
                        maskPath = uri2.getPath();
                        maskPath2 = uri2.getPath();
                    } while (!stateFlow.compareAndSet(value, new EditorState(imagePath, maskPath, originalBitmap, maskBitmap, editorState.getRect(), imagePath2, maskPath2, null, editorState.getShowMask(), editorState.isProcessing(), sourceUri)));
                } else {
                    // Launched in the view model scope, so the job is cancelled when the view
                    // model is cleared.
                    LoadDataJobKt.loadData(viewModel);
                }
            }
        }
        Bundle bundle2 = new Bundle();
        Analytics.getInstance().client.logEvent(null, "EDIT_CUTOUT_LAUNCH", bundle2, false);
    }
}
