/*
 * Screen that hosts background-removal editing, driven by a shared view model that is created
 * lazily on first access. On create it inflates its layout, reads an ObjectData extra named "data"
 * and seeds the view model. With both an original and a mask URI it loads the two bitmaps and
 * writes them straight into the editor state; with only an original URI it starts loadData
 * instead. A launch analytics event is logged whether or not the extra was present.
 */
package ixvelio.app.valvotec.screen.removebg;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.base.BaseActivity;
import app.base.BaseViewModel;

import kotlin.Lazy;

import app.removebg.viewmodel.ObjectData;


import app.valvotec.repository.BitmapHandler;


import app.removebg.EditorState;
import app.removebg.LoadDataJobKt;
import app.removebg.RemoveBackgroundSharedViewModel;

import ixvelio.app.valvotec.R;

public final class RemoveBackgroundActivity extends BaseActivity {
    /**
     * SYNCHRONIZED lazy runs the resolver once, even under concurrent access, so getViewModel and
     * onCreate share one view model instance.
     */
    public final Lazy lazyViewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SharedViewModelResolver(this));

    @Override
    public final BaseViewModel getViewModel() {
        return (RemoveBackgroundSharedViewModel) this.lazyViewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_remove_background, null, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        setContentView(view);
        ObjectData objectData = getIntent().getParcelableExtra("data");
        if (objectData != null) {
            RemoveBackgroundSharedViewModel viewModel = (RemoveBackgroundSharedViewModel) this.lazyViewModel.getValue();
            Uri sourceUri = objectData.getSourceUri();
            Uri originalUri = objectData.getOriginalUri();
            // Without an original URI nothing is seeded and loadData is not started; only the
            // analytics event below still runs.
            if (originalUri != null) {
                viewModel.imageUri = originalUri;
                Uri maskUri = objectData.getMaskUri();
                if (maskUri != null) {
                    String path = originalUri.getPath();
                    if (path == null) {
                        path = "";
                    }
                    // A URI with no path is passed to the loader as an empty string.
                    Bitmap originalBitmap = BitmapHandler.loadBitmap(path);
                    String maskFilePath = maskUri.getPath();
                    Bitmap maskBitmap = BitmapHandler.loadBitmap(maskFilePath != null ? maskFilePath : "");
                    MutableStateFlow stateFlow = viewModel.editorState;
                    Object value;
                    EditorState editorState;
                    String imagePath;
                    String maskPath;
                    // Read-modify-compareAndSet loop: if another writer changes the state between
                    // getValue and compareAndSet, the new state is rebuilt from the fresh value
                    // and retried, so the rect, mask visibility and processing flag are never
                    // copied from a stale state.
                    do {
                        value = stateFlow.getValue();
                        editorState = (EditorState) value;
                        Uri imageUri = viewModel.imageUri;
                        imagePath = imageUri != null ? imageUri.getPath() : null;
                        maskPath = maskUri.getPath();
                    } while (!stateFlow.compareAndSet(value, new EditorState(imagePath, maskPath, originalBitmap, maskBitmap, editorState.getRect(), imagePath, maskPath, null, editorState.getShowMask(), editorState.isProcessing(), sourceUri)));
                } else {
                    LoadDataJobKt.loadData(viewModel);
                }
            }
        }
        Bundle bundle = new Bundle();
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("EDIT_CUTOUT_LAUNCH", bundle);
    }
}
