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

    public MainEditorUiModel(int unused) {
        this(null, null, null, null, null, BrushMode.ERASE, null, false, null);
    }

    public MainEditorUiModel(Bitmap editingBitmap, Bitmap maskBitmap, Rect cropRect, String editingBitmapPath, String maskBitmapPath, BrushMode brushMode, SaveImageResult saveImageResult, boolean shouldShowSaveImagePopup, Uri rmbgUri) {
        Intrinsics.checkNotNullParameter(brushMode, "brushMode");
        this.editingBitmap = editingBitmap;
        this.maskBitmap = maskBitmap;
        this.cropRect = cropRect;
        this.editingBitmapPath = editingBitmapPath;
        this.maskBitmapPath = maskBitmapPath;
        this.brushMode = brushMode;
        this.saveImageResult = saveImageResult;
        this.shouldShowSaveImagePopup = shouldShowSaveImagePopup;
        this.rmbgUri = rmbgUri;
    }

    /**
     * Each bit of keepMask keeps the current field in place of the argument: bit 1 is editingBitmap, up
     * to bit 256 for rmbgUri.
     */
    public static MainEditorUiModel copy$default(MainEditorUiModel mainEditorUiModel, Bitmap editingBitmap, Bitmap maskBitmap, Rect cropRect, String editingBitmapPath, String maskBitmapPath, BrushMode brushMode, Uri rmbgUri, int keepMask) {
        Bitmap newEditingBitmap = (keepMask & 1) != 0 ? mainEditorUiModel.editingBitmap : editingBitmap;
        Bitmap newMaskBitmap = (keepMask & 2) != 0 ? mainEditorUiModel.maskBitmap : maskBitmap;
        Rect newCropRect = (keepMask & 4) != 0 ? mainEditorUiModel.cropRect : cropRect;
        String newEditingBitmapPath = (keepMask & 8) != 0 ? mainEditorUiModel.editingBitmapPath : editingBitmapPath;
        String newMaskBitmapPath = (keepMask & 16) != 0 ? mainEditorUiModel.maskBitmapPath : maskBitmapPath;
        BrushMode newBrushMode = (keepMask & 32) != 0 ? mainEditorUiModel.brushMode : brushMode;
        // There is no argument for these two fields. If bits 64 and 128 are clear, saveImageResult
        // is reset to null and the popup flag to false.
        SaveImageResult saveImageResult = (keepMask & 64) != 0 ? mainEditorUiModel.saveImageResult : null;
        boolean newShowPopup = (keepMask & 128) != 0 ? mainEditorUiModel.shouldShowSaveImagePopup : false;
        Uri newRmbgUri = (keepMask & 256) != 0 ? mainEditorUiModel.rmbgUri : rmbgUri;
        mainEditorUiModel.getClass();
        Intrinsics.checkNotNullParameter(newBrushMode, "brushMode");
        return new MainEditorUiModel(newEditingBitmap, newMaskBitmap, newCropRect, newEditingBitmapPath, newMaskBitmapPath, newBrushMode, saveImageResult, newShowPopup, newRmbgUri);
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
        int uriHash = 0;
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
        int popupHash = this.shouldShowSaveImagePopup ? 1 : 0;
        int result = (hashCode6 + popupHash) * 31;
        Uri uri = this.rmbgUri;
        if (uri != null) {
            uriHash = uri.hashCode();
        }
        return result + uriHash;
    }

    public final String toString() {
        return "MainEditorUiModel(editingBitmap=" + this.editingBitmap + ", maskBitmap=" + this.maskBitmap + ", cropRect=" + this.cropRect + ", editingBitmapPath=" + this.editingBitmapPath + ", maskBitmapPath=" + this.maskBitmapPath + ", brushMode=" + this.brushMode + ", saveImageResult=" + this.saveImageResult + ", shouldShowSaveImagePopup=" + this.shouldShowSaveImagePopup + ", rmbgUri=" + this.rmbgUri + ")";
    }
}
