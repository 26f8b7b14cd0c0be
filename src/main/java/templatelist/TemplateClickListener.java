package templatelist;

import android.view.View;

import functions.ItemClickHandler;

import runtime.NullChecks;

import analytics.events.TemplateClickEvents;

import premium.plan.SubscriptionAdapter;

import ixvelio.app.valvotec.data.template.Template;
import ixvelio.app.valvotec.screen.home.list.TemplateListActivity;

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
        // Kind selects how receiver and item are read: 0 means an activity and a Template, any
        // other value means a click handler and a Product. A wrong pairing fails at the cast.
        switch (this.kind) {
            case 0:
                TemplateListActivity templateListActivity = (TemplateListActivity) this.receiver;
                Template template = (Template) this.item;
                NullChecks.checkParameter(templateListActivity, "this$0");
                NullChecks.checkParameter(template, "$item");
                String id = template.getId();
                // The click event is logged before the template opens, so it is recorded even if
                // opening leaves the screen.
                TemplateClickEvents.Factory.templateEvent(templateListActivity.resolver, id).log();
                templateListActivity.openTemplate(template);
                return;
            default:
                ItemClickHandler onSelected = (ItemClickHandler) this.receiver;
                Product product = (Product) this.item;
                int itemType = SubscriptionAdapter.SubscriptionViewHolder.TYPE_ITEM;
                NullChecks.checkParameter(onSelected, "$onSelected");
                NullChecks.checkParameter(product, "$product");
                // The chosen product goes straight to the handler; this listener keeps no
                // selection state.
                onSelected.invoke(product);
                return;
        }
    }
}
