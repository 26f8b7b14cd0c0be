/*
 * Everything the main editor screen renders, held as one value. It covers the editing and mask
 * bitmaps with their paths, an optional crop, the brush mode, a pending save result with its popup
 * flag, and rmbgUri. New states come from copy, which keeps chosen fields from an existing model
 * and takes the rest from its arguments. equals and hashCode cover all nine fields, so an
 * unchanged model compares equal.
 */
package editor.listeners;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.data.SaveImageResult;

public final class MainEditorUiModel {
    public final BrushMode brushMode;
    public final Rect cropRect;
    public final Bitmap editingBitmap;
    public final String editingBitmapPath;
    public final Bitmap maskBitmap;
    public final SaveImageResult saveImageResult;
    /**
     * Only the full constructor can set this true. copy can keep the current value but otherwise
     * resets it to false.
     */
    public final boolean shouldShowSaveImagePopup;
    public final String maskBitmapPath;
    public final Uri rmbgUri;

    public MainEditorUiModel() {
        // Delegates to the int constructor, which ignores its argument.
        this(0);
    }

    public MainEditorUiModel(int unused) {
        // Default state: every nullable field is null, the mode is ERASE and no popup is shown.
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
    public static MainEditorUiModel copy(MainEditorUiModel model, Bitmap editingBitmap, Bitmap maskBitmap, Rect cropRect, String editingBitmapPath, String maskBitmapPath, BrushMode brushMode, Uri rmbgUri, int keepMask) {
        // With keepMask 511 (all nine bits set), every field is kept and the result equals the
        // model. With keepMask 255, the first eight fields are kept and rmbgUri comes from the
        // argument.
        Bitmap newEditingBitmap = (keepMask & 1) != 0 ? model.editingBitmap : editingBitmap;
        Bitmap newMaskBitmap = (keepMask & 2) != 0 ? model.maskBitmap : maskBitmap;
        Rect newCropRect = (keepMask & 4) != 0 ? model.cropRect : cropRect;
        String newEditingBitmapPath = (keepMask & 8) != 0 ? model.editingBitmapPath : editingBitmapPath;
        String newMaskBitmapPath = (keepMask & 16) != 0 ? model.maskBitmapPath : maskBitmapPath;
        BrushMode newBrushMode = (keepMask & 32) != 0 ? model.brushMode : brushMode;
        // There is no argument for saveImageResult, so it becomes null unless bit 64 is set.
        // Callers must set that bit to carry a pending result over.
        SaveImageResult saveImageResult = (keepMask & 64) != 0 ? model.saveImageResult : null;
        // Likewise, the popup flag falls back to false unless bit 128 is set.
        boolean newShowPopup = (keepMask & 128) != 0 ? model.shouldShowSaveImagePopup : false;
        Uri newRmbgUri = (keepMask & 256) != 0 ? model.rmbgUri : rmbgUri;
        // When bit 32 is clear, the brushMode argument must be non-null or this throws before any
        // model is built.
        Intrinsics.checkNotNullParameter(newBrushMode, "brushMode");
        return new MainEditorUiModel(newEditingBitmap, newMaskBitmap, newCropRect, newEditingBitmapPath, newMaskBitmapPath, newBrushMode, saveImageResult, newShowPopup, newRmbgUri);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MainEditorUiModel)) {
            return false;
        }
        MainEditorUiModel model = (MainEditorUiModel) other;
        return Intrinsics.areEqual(this.editingBitmap, model.editingBitmap) && Intrinsics.areEqual(this.maskBitmap, model.maskBitmap) && Intrinsics.areEqual(this.cropRect, model.cropRect) && Intrinsics.areEqual(this.editingBitmapPath, model.editingBitmapPath) && Intrinsics.areEqual(this.maskBitmapPath, model.maskBitmapPath) && this.brushMode == model.brushMode && Intrinsics.areEqual(this.saveImageResult, model.saveImageResult) && this.shouldShowSaveImagePopup == model.shouldShowSaveImagePopup && Intrinsics.areEqual(this.rmbgUri, model.rmbgUri);
    }

    public final int hashCode() {
        Bitmap editingBitmap = this.editingBitmap;
        int uriHash = 0;
        // Each null field contributes 0. The running total is multiplied by 31 before each next
        // field is added, in declaration order.
        int hashWithEditing = (editingBitmap == null ? 0 : editingBitmap.hashCode()) * 31;
        Bitmap maskBitmap = this.maskBitmap;
        int hashWithMask = (hashWithEditing + (maskBitmap == null ? 0 : maskBitmap.hashCode())) * 31;
        Rect cropRect = this.cropRect;
        int hashWithCropRect = (hashWithMask + (cropRect == null ? 0 : cropRect.hashCode())) * 31;
        String editingBitmapPath = this.editingBitmapPath;
        int hashWithEditingPath = (hashWithCropRect + (editingBitmapPath == null ? 0 : editingBitmapPath.hashCode())) * 31;
        String maskBitmapPath = this.maskBitmapPath;
        int hashWithBrushMode = (this.brushMode.hashCode() + ((hashWithEditingPath + (maskBitmapPath == null ? 0 : maskBitmapPath.hashCode())) * 31)) * 31;
        SaveImageResult saveImageResult = this.saveImageResult;
        int hashWithSaveResult = (hashWithBrushMode + (saveImageResult == null ? 0 : saveImageResult.hashCode())) * 31;
        // A boolean contributes 1 or 0 before the last multiply by 31.
        int popupHash = this.shouldShowSaveImagePopup ? 1 : 0;
        int result = (hashWithSaveResult + popupHash) * 31;
        Uri rmbgUri = this.rmbgUri;
        if (rmbgUri != null) {
            uriHash = rmbgUri.hashCode();
        }
        return result + uriHash;
    }

    public final String toString() {
        return "MainEditorUiModel(editingBitmap=" + this.editingBitmap + ", maskBitmap=" + this.maskBitmap + ", cropRect=" + this.cropRect + ", editingBitmapPath=" + this.editingBitmapPath + ", maskBitmapPath=" + this.maskBitmapPath + ", brushMode=" + this.brushMode + ", saveImageResult=" + this.saveImageResult + ", shouldShowSaveImagePopup=" + this.shouldShowSaveImagePopup + ", rmbgUri=" + this.rmbgUri + ")";
    }
}
