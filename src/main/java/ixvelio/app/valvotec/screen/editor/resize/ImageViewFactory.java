/*
 * Supplies a new image view for a FrameLayout parent each time it is invoked. Each view gets a
 * freshly generated id and layout params that fill the parent.
 */
package ixvelio.app.valvotec.screen.editor.resize;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImageViewFactory extends Lambda implements Function0 {
    public final Context context;

  public ImageViewFactory(Context context) {
    super(0  );
    this.context = context;
  }

  @Override
  public final Object invoke() {
      AppCompatImageView appCompatImageView = new AppCompatImageView(this.context, null);
      // generateViewId gives every created view a distinct id, so several of these views can sit
      // in one hierarchy without id clashes.
      appCompatImageView.setId(View.generateViewId());
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
      // With match_parent on both axes the centring applies only if the size is constrained.
      layoutParams.gravity = Gravity.CENTER;
      appCompatImageView.setLayoutParams(layoutParams);
    return appCompatImageView;
  }
}
