/*
 * Builds one TemplateCardModel row per template of the activity's category inside an Epoxy
 * withModels call and adds each row to the controller in list order. It matches
 * IndexedTemplateModels except that it sets no thumbnail size, keeps no index and uses
 * SingleSpanSize instead of FullSpanSize.
 */
package ixvelio.app.valvotec.screen.home.list;

import com.airbnb.epoxy.EpoxyController;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import java.util.BitSet;
import java.util.List;

import ixvelio.app.valvotec.data.template.Template;
import ixvelio.app.valvotec.screen.home.view.TemplateCardModel;

import kotlin.collections.EmptyList;

import kotlin.Unit;

public final class PlainTemplateModels extends Lambda implements Function1 {
    public final TemplateListActivity activity;

    public PlainTemplateModels(TemplateListActivity templateListActivity) {
        super(1);
        this.activity = templateListActivity;
    }

    @Override
    public final Object invoke(Object receiver) {
        EpoxyController controller = (EpoxyController) receiver;
        Intrinsics.checkNotNullParameter(controller, "$this$withModels");
        TemplateListActivity activity = this.activity;
        List<Template> items = activity.getCategory().getItems();
        // A null item list is replaced by the empty list, so no rows are added.
        for (Template template : items == null ? (List<Template>) EmptyList.INSTANCE : items) {
            TemplateCardModel model = new TemplateCardModel();
            model.id(template.getId());
            // Bit 0 of the assigned attributes goes with the item and bit 1 with gridCol, while
            // the listener gets no bit.
            BitSet setFlags = model.getAssignedAttributes();
            setFlags.set(0);
            model.notifyMutation();
            model.item = template;
            setFlags.set(1);
            model.notifyMutation();
            model.gridCol = "";
            TemplateClickListener clickListener = new TemplateClickListener(activity, 0, template);
            model.notifyMutation();
            model.clickListener = clickListener;
            model.spanSizeOverride(new SingleSpanSize());
            model.addTo(controller);
        }
        return Unit.INSTANCE;
    }
}
