/*
 * Creates a new LayerPreviewBackgroundView on each invocation, sized to fill a FrameLayout parent
 * and centred in it, with a newly generated id. The setup matches the image view factory in this
 * package except for the view type.
 */
package ixvelio.app.valvotec.screen.editor.resize;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import ixvelio.app.valvotec.screen.editor.main.preview.LayerPreviewBackgroundView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreviewBackgroundViewFactory extends Lambda implements Function0 {
    public final Context context;

  public PreviewBackgroundViewFactory(Context context) {
    super(0  );
    this.context = context;
  }

  @Override
  public final Object invoke() {
      LayerPreviewBackgroundView layerPreviewBackgroundView = new LayerPreviewBackgroundView(this.context, null);
      // A generated id keeps each new background view distinct from the other views in the same
      // hierarchy.
      layerPreviewBackgroundView.setId(View.generateViewId());
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
      // The centring applies if the view ends up smaller than the parent.
      layoutParams.gravity = Gravity.CENTER;
      layerPreviewBackgroundView.setLayoutParams(layoutParams);
    return layerPreviewBackgroundView;
  }
}
