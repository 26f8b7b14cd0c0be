package editor.listeners;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.data.SaveImageResult;

/**
 * Immutable UI state for the main editor; changes are made by building a new instance.
 */
public final class MainEditorUiModel {
    public final BrushMode brushMode;
    public final Rect cropRect;
    public final Bitmap editingBitmap;
    public final String editingBitmapPath;
    public final Bitmap maskBitmap;
    public final SaveImageResult saveImageResult;
    public final boolean shouldShowSaveImagePopup;
    public final String maskBitmapPath;
    public final Uri rmbgUri;

    public MainEditorUiModel() {
        // The int argument is ignored; every field starts as null or false, and the brush mode
        // starts as ERASE.
        this(0);
    }

    public MainEditorUiModel(int i) {
        this(null, null, null, null, null, BrushMode.ERASE, null, false, null);
    }

    public MainEditorUiModel(Bitmap bitmap, Bitmap bitmap2, Rect rect, String str, String str2, BrushMode brushMode, SaveImageResult saveImageResult, boolean z, Uri uri) {
        Intrinsics.checkNotNullParameter(brushMode, "brushMode");
        this.editingBitmap = bitmap;
        this.maskBitmap = bitmap2;
        this.cropRect = rect;
        this.editingBitmapPath = str;
        this.maskBitmapPath = str2;
        this.brushMode = brushMode;
        this.saveImageResult = saveImageResult;
        this.shouldShowSaveImagePopup = z;
        this.rmbgUri = uri;
    }

    /**
     * Each bit of i keeps the current field in place of the argument: bit 1 is editingBitmap, up
     * to bit 256 for rmbgUri.
     */
    public static MainEditorUiModel copy$default(MainEditorUiModel mainEditorUiModel, Bitmap bitmap, Bitmap bitmap2, Rect rect, String str, String str2, BrushMode brushMode, Uri uri, int i) {
        Bitmap bitmap3 = (i & 1) != 0 ? mainEditorUiModel.editingBitmap : bitmap;
        Bitmap bitmap4 = (i & 2) != 0 ? mainEditorUiModel.maskBitmap : bitmap2;
        Rect rect2 = (i & 4) != 0 ? mainEditorUiModel.cropRect : rect;
        String str4 = (i & 8) != 0 ? mainEditorUiModel.editingBitmapPath : str;
        String str5 = (i & 16) != 0 ? mainEditorUiModel.maskBitmapPath : str2;
        BrushMode brushMode2 = (i & 32) != 0 ? mainEditorUiModel.brushMode : brushMode;
        // There is no argument for these two fields. If bits 64 and 128 are clear, saveImageResult
        // is reset to null and the popup flag to false.
        SaveImageResult saveImageResult = (i & 64) != 0 ? mainEditorUiModel.saveImageResult : null;
        boolean z = (i & 128) != 0 ? mainEditorUiModel.shouldShowSaveImagePopup : false;
        Uri uri2 = (i & 256) != 0 ? mainEditorUiModel.rmbgUri : uri;
        mainEditorUiModel.getClass();
        Intrinsics.checkNotNullParameter(brushMode2, "brushMode");
        return new MainEditorUiModel(bitmap3, bitmap4, rect2, str4, str5, brushMode2, saveImageResult, z, uri2);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainEditorUiModel)) {
            return false;
        }
        MainEditorUiModel mainEditorUiModel = (MainEditorUiModel) obj;
        // Bitmaps are compared with their own equals, so two equal-looking bitmaps only match if
        // that method says they do.
        return Intrinsics.areEqual(this.editingBitmap, mainEditorUiModel.editingBitmap) && Intrinsics.areEqual(this.maskBitmap, mainEditorUiModel.maskBitmap) && Intrinsics.areEqual(this.cropRect, mainEditorUiModel.cropRect) && Intrinsics.areEqual(this.editingBitmapPath, mainEditorUiModel.editingBitmapPath) && Intrinsics.areEqual(this.maskBitmapPath, mainEditorUiModel.maskBitmapPath) && this.brushMode == mainEditorUiModel.brushMode && Intrinsics.areEqual(this.saveImageResult, mainEditorUiModel.saveImageResult) && this.shouldShowSaveImagePopup == mainEditorUiModel.shouldShowSaveImagePopup && Intrinsics.areEqual(this.rmbgUri, mainEditorUiModel.rmbgUri);
    }

    public final int hashCode() {
        Bitmap bitmap = this.editingBitmap;
        int i = 0;
        int hashCode = (bitmap == null ? 0 : bitmap.hashCode()) * 31;
        Bitmap bitmap2 = this.maskBitmap;
        int hashCode2 = (hashCode + (bitmap2 == null ? 0 : bitmap2.hashCode())) * 31;
        Rect rect = this.cropRect;
        int hashCode3 = (hashCode2 + (rect == null ? 0 : rect.hashCode())) * 31;
        String str = this.editingBitmapPath;
        int hashCode4 = (hashCode3 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.maskBitmapPath;
        // brushMode is never null, since the constructor checks it, so its hash is taken directly.
        int hashCode5 = (this.brushMode.hashCode() + ((hashCode4 + (str2 == null ? 0 : str2.hashCode())) * 31)) * 31;
        SaveImageResult saveImageResult = this.saveImageResult;
        int hashCode6 = (hashCode5 + (saveImageResult == null ? 0 : saveImageResult.hashCode())) * 31;
        int i2 = this.shouldShowSaveImagePopup ? 1 : 0;
        int i3 = (hashCode6 + i2) * 31;
        Uri uri = this.rmbgUri;
        if (uri != null) {
            i = uri.hashCode();
        }
        return i3 + i;
    }

    public final String toString() {
        return "MainEditorUiModel(editingBitmap=" + this.editingBitmap + ", maskBitmap=" + this.maskBitmap + ", cropRect=" + this.cropRect + ", editingBitmapPath=" + this.editingBitmapPath + ", maskBitmapPath=" + this.maskBitmapPath + ", brushMode=" + this.brushMode + ", saveImageResult=" + this.saveImageResult + ", shouldShowSaveImagePopup=" + this.shouldShowSaveImagePopup + ", rmbgUri=" + this.rmbgUri + ")";
    }
}
