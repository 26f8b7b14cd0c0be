/*
 * Ties one category to the home controller, so a click on a title row's more icon reaches
 * HomeEpoxyController.onMoreClicked with that category and the clicked view.
 */
package ixvelio.app.valvotec.screen.home.view;

import android.view.View;

import ixvelio.app.valvotec.data.HomeTemplateCategory;

public final class CategoryClickListener implements View.OnClickListener {
    public final HomeEpoxyController controller;
    public final HomeTemplateCategory category;

    public CategoryClickListener(HomeEpoxyController controller, HomeTemplateCategory category) {
        this.controller = controller;
        this.category = category;
    }

    @Override
    public final void onClick(View v) {
        HomeEpoxyController.onMoreClicked(controller, category, v);
    }
}
