/*
 * Shows the templates of one category, passed in the launching intent under the key "data", in a
 * two-column list. onCreate sets the content from the lazily built binding and sets the title. It
 * wires the back button to log an event and close the screen. It then chooses the list layout by
 * category id: a staggered grid with dividers for "template_white", a uniform grid otherwise. A
 * launch event tagged with the category id is logged last.
 */
package ixvelio.app.valvotec.screen.home.list;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import analytics.events.TemplateSelectEvents;
import androidx.core.content.ContextCompat;
import ixvelio.app.valvotec.util.AppUtils;
import ixvelio.app.valvotec.util.Dimens;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import extensions.ViewHelpers;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.DividerItemDecoration;

import base.BaseTemplateActivity;

import com.airbnb.epoxy.EpoxyRecyclerView;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ixvelio.app.valvotec.databinding.ActivityTemplateListBinding;

import analytics.events.BackClickEvents;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;


import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.data.HomeTemplateCategory;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class TemplateListActivity extends BaseTemplateActivity {
    public static final int DEFAULT_REQUEST = 0;
  /**
   * NONE mode skips synchronisation, so the binding must only be read on one thread; the factory
   * inflates and binds the layout on the first getValue.
   */
  public final Lazy bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TemplateListBindingFactory(this));
  public final TemplateSelectEvents selectEvents = TemplateSelectEvents.INSTANCE;

  public final ActivityTemplateListBinding getBinding() {
    return (ActivityTemplateListBinding) this.bindingLazy.getValue();
  }

  /**
   * The parcelable is read from the intent again on every call, and a missing extra throws a
   * NullPointerException instead of returning null.
   */
  public final HomeTemplateCategory getCategory() {
    HomeTemplateCategory category = getIntent().getParcelableExtra("data");
    Intrinsics.checkNotNull(category);
    return category;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getBinding().root);
    TextView titleView = getBinding().title;
    // Title fallback order is the string resource named by the category's title id name, then the
    // category's own title, then empty text.
    String title = AppUtils.getStringByName(this, getCategory().getTitleIdName());
    if (title == null) {
      title = getCategory().getTitle();
      if (title == null) {
        title = "";
      }
    }
    titleView.setText(title);
    ImageButton ibBack = getBinding().ibBack;
    Intrinsics.checkNotNullExpressionValue(ibBack, "binding.ibBack");
    final class BackClickHandler extends Lambda implements Function1 {
      public BackClickHandler() {
        super(1);
      }

      @Override
      public final Object invoke(Object clicked) {
        Intrinsics.checkNotNullParameter(clicked, "it");
        TemplateListActivity templateListActivity = TemplateListActivity.this;
        // Logs a back-click event built from the template select events, then closes the list
        // screen.
        BackClickEvents.Factory.create(templateListActivity.selectEvents).log();
        templateListActivity.finish();
        return Unit.INSTANCE;
      }
    }
    ViewHelpers.setOnSingleClickListener(ibBack, new BackClickHandler());
    // Only this category id gets the staggered layout, and every other category takes the uniform
    // grid branch.
    if (Intrinsics.areEqual(getCategory().getId(), "template_white")) {
      getBinding().rvTemplates.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
      getBinding().rvTemplates.setItemSpacingDp(12);
      // The right padding is 4dp here, against 16dp in the grid branch; both branches keep the
      // layout's top padding and set 16dp on the left and bottom.
      getBinding().rvTemplates.setPadding(Dimens.dpToPx(16.0f), getBinding().rvTemplates.getPaddingTop(), Dimens.dpToPx(4.0f), Dimens.dpToPx(16.0f));
      EpoxyRecyclerView epoxyRecyclerView = getBinding().rvTemplates;
      // checkNotNull throws if the 12dp divider drawable cannot be loaded, before the decoration
      // is added.
      DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
      Drawable dividerDrawable = ContextCompat.getDrawable(this, R.drawable.divider_horizontal_12dp);
      Intrinsics.checkNotNull(dividerDrawable);
      divider.setDrawable(dividerDrawable);
      epoxyRecyclerView.addItemDecoration(divider);
      // The two branches build their list content with different model builders,
      // IndexedTemplateModels here and PlainTemplateModels below.
      getBinding().rvTemplates.withModels(new IndexedTemplateModels(this));
    } else {
      getBinding().rvTemplates.setLayoutManager(new GridLayoutManager(this, 2));
      getBinding().rvTemplates.setItemSpacingDp(11);
      getBinding().rvTemplates.setPadding(Dimens.dpToPx(16.0f), getBinding().rvTemplates.getPaddingTop(), Dimens.dpToPx(16.0f), Dimens.dpToPx(16.0f));
      getBinding().rvTemplates.withModels(new PlainTemplateModels(this));
    }
    String id = getCategory().getId();
    // The category id must be non-null to build the event, so a null id throws before anything is
    // logged.
    Intrinsics.checkNotNullParameter(id, "categoryId");
    Bundle eventBundle = BundleKt.bundleOf(new Pair<>("template_category", id));
    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("TEMPLATE_SELECT_LAUNCH", eventBundle);
  }
}
