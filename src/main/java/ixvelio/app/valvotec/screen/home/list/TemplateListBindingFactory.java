/*
 * Inflates the template list layout and builds its view binding, checking that the back button,
 * list, title and toolbar views all exist. As the lazy initializer of the list activity's binding,
 * it runs on first binding access. If any required view is missing, it fails with an error naming
 * that view.
 */
package ixvelio.app.valvotec.screen.home.list;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.valvotec.databinding.ActivityTemplateListBinding;

import app.base.AppActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.valvotec.R;

public final class TemplateListBindingFactory extends Lambda implements Function0 {
    public final AppActivity activity;

  public TemplateListBindingFactory(AppActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    LayoutInflater layoutInflater = activity.getLayoutInflater();
    Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
    // A null parent with attachToRoot false leaves the root detached, and the activity attaches it
    // through setContentView.
    View root = layoutInflater.inflate(R.layout.activity_template_list, null, false);
    int viewId = R.id.ibBack;
    ImageButton ibBack = (ImageButton) ViewBindings.findChildViewById(root, R.id.ibBack);
    if (ibBack != null) {
      viewId = R.id.rvTemplates;
      EpoxyRecyclerView rvTemplates = (EpoxyRecyclerView) ViewBindings.findChildViewById(root, R.id.rvTemplates);
      if (rvTemplates != null) {
        viewId = R.id.title;
        TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.title);
        if (title != null) {
          viewId = R.id.toolbar;
          // The toolbar is only checked for presence, and the binding keeps no reference to it.
          if (ViewBindings.findChildViewById(root, R.id.toolbar) != null) {
            // The root is cast to LinearLayout, so the layout's top-level element must be one or
            // the cast throws.
            return new ActivityTemplateListBinding((LinearLayout) root, ibBack, rvTemplates, title);
          }
        }
      }
    }
    // viewId holds the id of the first missing view, so the message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
  }
}
