/*
 * Handles a click on the custom size option of the resize screen by opening a size dialog whose
 * selection callback is a CustomSizeSaver bound to the same activity, then logging an analytics
 * event. The size is only applied later, when the dialog calls that callback with a width and
 * height.
 */
package ixvelio.app.valvotec.screen.editor.resize;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import android.os.Bundle;
import android.view.View;

import app.saveimage.CustomSizeDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CustomSizeClickHandler extends Lambda implements Function1 {
    public final ResizeActivity activity;

  public CustomSizeClickHandler(ResizeActivity resizeActivity) {
    // Arity 1 matches Function1, whose single argument is the clicked view.
    super(1  );
    this.activity = resizeActivity;
  }

  @Override
  public final Object invoke(Object value) {
    View view = (View) value;
    Intrinsics.checkNotNullParameter(view, "it");
    // Ask for a custom size; the chosen size is applied and stored by CustomSizeSaver.
    CustomSizeDialogFragment dialogFragment = new CustomSizeDialogFragment();
    dialogFragment.onSizeSelected = new CustomSizeSaver(this.activity);
    dialogFragment.show(this.activity.getSupportFragmentManager(), null);
    Bundle bundle = new Bundle();
    // The event is logged on every click, whether or not a size is later chosen, and its bundle
    // carries no parameters.
    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("RESIZE_CLICK_CUSTOM", bundle);
    return Unit.INSTANCE;
  }
}
