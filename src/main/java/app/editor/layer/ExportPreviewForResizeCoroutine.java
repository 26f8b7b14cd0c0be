/*
 * Snapshots the editor preview and hands it to the resize screen, running inside the activity's
 * lifecycle scope when ResizeClickAction launches it. invoke builds a fresh copy through create
 * and runs its body, which has no suspension points and so completes in one pass. The body draws
 * the preview layout into a bitmap and saves it as PNG. If saving yields a Uri, it packs the
 * aspect ratio, background and snapshot Uri into a ResizeData extra for the resize launcher.
 */
package app.editor.layer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;

import app.valvotec.repository.BitmapHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import ixvelio.app.valvotec.data.template.AspectRatio;
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;
import ixvelio.app.valvotec.screen.editor.main.preview.EditorPreviewView;
import ixvelio.app.valvotec.screen.editor.resize.ResizeActivity;

@DebugMetadata(c = "ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity$setupMainMenuView$5$1", f = "LayerEditorActivity.kt", l = {}, m = "invokeSuspend")
public final class ExportPreviewForResizeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LayerEditorActivity activity;

    public ExportPreviewForResizeCoroutine(LayerEditorActivity activity, Continuation<? super ExportPreviewForResizeCoroutine> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invocation makes a new instance bound to the given continuation, so separate
        // launches share no coroutine state. The scope argument is ignored.
        return ((ExportPreviewForResizeCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ExportPreviewForResizeCoroutine(this.activity, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        EditorPreviewView preview = this.activity.getPreview();
        // The bitmap matches the preview's laid-out size at 4 bytes per pixel, so 1080 by 1080
        // takes about 4.7 MB. createBitmap rejects a zero width or height, so the preview must
        // already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(preview.getWidth(), preview.getHeight(), Bitmap.Config.ARGB_8888);
        // Render the current composition into the bitmap passed on to the resize screen.
        preview.binding.previewLayout.draw(new Canvas(bitmap));
        // On a null Uri the coroutine just ends: no resize screen opens and nothing is shown to
        // the user.
        Uri previewUri = BitmapHandler.saveBitmap(this.activity.getViewModel().context, bitmap, Bitmap.CompressFormat.PNG);
        if (previewUri == null) {
            return Unit.INSTANCE;
        }
        AspectRatio aspectRatio = this.activity.aspectRatio;
        // The background is rebuilt from two sources: colour and Uri come from the menu
        // controller's background item, and the transform comes from the preview.
        String color = this.activity.getMenuController().getBackgroundItem().color;
        Uri backgroundUri = this.activity.getMenuController().getBackgroundItem().uri;
        LayerTransformInfo backgroundTransformInfo = this.activity.getPreview().getBackgroundTransformInfo();
        ImageSource background = new ImageSource(color, backgroundUri, backgroundTransformInfo);
        ResizeActivity.ResizeData resizeData = new ResizeActivity.ResizeData(aspectRatio, background, previewUri);
        Intent intent = new Intent(this.activity, ResizeActivity.class).putExtra("data", resizeData);
        // The resize screen reads everything from the single "data" extra. Its result comes back
        // through the callback registered with the activity's resize launcher.
        activity.getResizeLauncher().launch(intent);
        return Unit.INSTANCE;
    }
}
