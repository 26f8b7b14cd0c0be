/*
 * Done-button callback. It packs the current editor state into a TextItem and passes it to the
 * fragment's onStyleSelected callback if one is set. It then logs a Firebase Analytics event and
 * dismisses the dialog.
 */
package ixvelio.app.valvotec.screen.editor.addtext;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.valvotec.screen.editor.common.TextItem;

public final class DoneClick extends Lambda implements Function1 {

    public final AddTextDialogFragment fragment;

    public DoneClick(AddTextDialogFragment addTextDialogFragment) {
        super(1);
        this.fragment = addTextDialogFragment;
    }

    @Override

    public final Object invoke(Object value) {
        View view = (View) value;
        Intrinsics.checkNotNullParameter(view, "it");
        AddTextDialogFragment addTextDialogFragment = this.fragment;
        // Id, font and text style come from the selected style. Text, size, colour and gravity are
        // read from the edit text and slider at the moment of the click.
        TextItem textItem = new TextItem(
                addTextDialogFragment.getSelectedStyle().getId(),
                addTextDialogFragment.getBinding().edtText.getText().toString(),
                addTextDialogFragment.getBinding().sliderTextSize.getValue(),
                addTextDialogFragment.getBinding().edtText.getCurrentTextColor(),
                addTextDialogFragment.getBinding().edtText.getGravity(),
                addTextDialogFragment.getSelectedStyle().getFont(),
                addTextDialogFragment.getSelectedStyle().getTextStyle());
        Function1 onStyleSelected = addTextDialogFragment.onStyleSelected;
        // With no callback set, the item is still built and logged but goes nowhere.
        if (onStyleSelected != null) {
            onStyleSelected.invoke(textItem);
        }

        // The event records only the style id and the text size, not the text.
        Bundle bundle = BundleKt.bundleOf(
                new Pair[] { new Pair<>("style_id", textItem.getId()), new Pair<>("text_size", textItem.getTextSize()) }
        );
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("TEXT_EDITOR_CLICK_DONE", bundle);
        addTextDialogFragment.dismiss();
        return Unit.INSTANCE;
    }

}
