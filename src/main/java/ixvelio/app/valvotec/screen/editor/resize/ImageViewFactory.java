package ixvelio.app.valvotec.screen.editor.resize;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds an image view that fills its FrameLayout parent, centred, with a freshly generated id.
 */
public final class ImageViewFactory extends Lambda implements Function0 {
    public final Context context;

  public ImageViewFactory(Context context) {
    super(0  );
    this.context = context;
  }

  @Override
  public final Object invoke() {
      AppCompatImageView appCompatImageView = new AppCompatImageView(this.context, null);
      appCompatImageView.setId(View.generateViewId());
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
      // Gravity 17 is center; with match_parent on both axes it applies only if the size is
      // constrained.
      layoutParams.gravity = 17;
      appCompatImageView.setLayoutParams(layoutParams);
    return appCompatImageView;
  }
}
