package ixvelio.app.valvotec.screen.home.list;

import analytics.events.TemplateSelectEvents;
import ixvelio.app.valvotec.util.AppUtils;
import ixvelio.app.valvotec.util.Dimens;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.navigation.y_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.DividerItemDecoration;

import base.BaseTemplateActivity;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.gms.internal.measurement.w2_2;

import databinding.TemplateListBinding;

import analytics.events.BackClickEvents;

import gg.l_2;

import hg.j_2;

import templatelist.IndexedTemplateModels;
import templatelist.PlainTemplateModels;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.data.HomeTemplateCategory;

import vf.f_2;
import vf.h_2;
import vf.n;

public final class TemplateListActivity extends BaseTemplateActivity {
    public static final int DEFAULT_REQUEST = 0;
  public final f_2 bindingLazy = w2_2.d(3, new Binding(this));
  public final TemplateSelectEvents resolver = TemplateSelectEvents.INSTANCE;

  public final TemplateListBinding getBinding() {
    return (TemplateListBinding) this.bindingLazy.getValue();
  }

  /**
   * Requires the launching intent to carry a HomeTemplateCategory under "data"; otherwise the
   * non-null check fails.
   */
  public final HomeTemplateCategory getCategory() {
    Parcelable parcelableExtra = getIntent().getParcelableExtra("data");
    j_2.c(parcelableExtra);
    return (HomeTemplateCategory) parcelableExtra;
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(getBinding().root);
    TextView titleView = getBinding().title;
    // Title falls back from the localized resource to the category's own title, then to an empty
    // string.
    String title = AppUtils.getStringByName(this, getCategory().getTitleIdName());
    if (title == null) {
      title = getCategory().getTitle();
      if (title == null) {
        title = "";
      }
    }
    titleView.setText(title);
    ImageButton imageButton = getBinding().ibBack;
    j_2.e(imageButton, "binding.ibBack");
    final class BackClickHandler extends hg.k_2 implements l_2 {
      public BackClickHandler() {
        super(1);
      }

      @Override
      public final Object invoke(Object obj) {
        View view = (View) obj;
        j_2.f(view, "it");
        TemplateListActivity templateListActivity = TemplateListActivity.this;
        // The back-click event is sent before finish() so it is logged even as the screen closes.
        BackClickEvents.Factory.create(templateListActivity.resolver).log();
        templateListActivity.finish();
        return n.a;
      }
    }
    y_2.h(imageButton, new BackClickHandler());
    // The "template_white" category uses a staggered grid with a divider, indexed models and a
    // smaller right padding; all other categories use a two-column grid.
    if (j_2.a(getCategory().getId(), "template_white")) {
      getBinding().rvTemplates.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
      getBinding().rvTemplates.setItemSpacingDp(12);
      // Right padding is 4dp here versus 16dp in the grid layout.
      getBinding().rvTemplates.setPadding(Dimens.dpToPx(16.0f), getBinding().rvTemplates.getPaddingTop(), Dimens.dpToPx(4.0f), Dimens.dpToPx(16.0f));
      EpoxyRecyclerView epoxyRecyclerView = getBinding().rvTemplates;
      DividerItemDecoration pVar = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
      Drawable b2 = d0.a_2.c_2.b(this, R.drawable.divider_horizontal_12dp);
      // The divider drawable must resolve; a null result fails the check.
      j_2.c(b2);
      pVar.setDrawable(b2);
      epoxyRecyclerView.addItemDecoration(pVar);
      getBinding().rvTemplates.withModels(new IndexedTemplateModels(this));
    } else {
      getBinding().rvTemplates.setLayoutManager(new GridLayoutManager(this, 2));
      getBinding().rvTemplates.setItemSpacingDp(11);
      getBinding().rvTemplates.setPadding(Dimens.dpToPx(16.0f), getBinding().rvTemplates.getPaddingTop(), Dimens.dpToPx(16.0f), Dimens.dpToPx(16.0f));
      getBinding().rvTemplates.withModels(new PlainTemplateModels(this));
    }
    // Logs the launch with the category id after the list is set up.
    String id = getCategory().getId();
    TemplateSelectEvents selectEvents = this.resolver;
    selectEvents.getClass();
    j_2.f(id, "categoryId");
    Bundle bundle2 = f8.a_2.a(new h_2<>("template_category", id));
    pa.a_2.a().a.b(null, "TEMPLATE_SELECT_LAUNCH", bundle2, false);
  }
}
