/*
 * Routes a click to one of two handlers, chosen by kind. Kind 0 treats receiver and item as a
 * TemplateListActivity and a Template, logs a select event with the template's id and then opens
 * the template. Every other kind treats them as a callback and a Product and passes the product to
 * the callback.
 */
package ixvelio.app.valvotec.screen.home.list;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import analytics.events.TemplateClickEvents;

import ixvelio.app.valvotec.data.template.Template;

import billing.Product;

public final class TemplateClickListener implements View.OnClickListener {
    public final int kind;
    public final Object receiver;
    public final Object item;

    public TemplateClickListener(Object receiver, int kind, Object item) {
        this.kind = kind;
        this.receiver = receiver;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TemplateListActivity templateListActivity = (TemplateListActivity) this.receiver;
                Template template = (Template) this.item;
                // Both null checks throw before anything is logged or opened.
                Intrinsics.checkNotNullParameter(templateListActivity, "this$0");
                Intrinsics.checkNotNullParameter(template, "$item");
                String id = template.getId();
                TemplateClickEvents.Factory.templateEvent(templateListActivity.selectEvents, id).log();
                templateListActivity.openTemplate(template);
                return;
            default:
                // Any kind other than 0, such as 1, lands here.
                Function1 onSelected = (Function1) this.receiver;
                Product product = (Product) this.item;
                Intrinsics.checkNotNullParameter(onSelected, "$onSelected");
                Intrinsics.checkNotNullParameter(product, "$product");
                onSelected.invoke(product);
                return;
        }
    }
}
