/*
 * Builds the list rows for a template category inside an Epoxy withModels call. For each template
 * of the activity's category it fills a HomeTemplateWhiteItemModel and adds it to the controller
 * in list order. Each row carries the template, an empty grid column, a thumbnail size of 32 and a
 * click listener that opens that template.
 */
package ixvelio.app.valvotec.screen.home.list;

import com.airbnb.epoxy.EpoxyController;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import java.util.BitSet;
import java.util.List;

import ixvelio.app.valvotec.data.template.Template;
import ixvelio.app.valvotec.screen.home.view.HomeTemplateWhiteItemModel;

import kotlin.collections.EmptyList;

import kotlin.Unit;

public final class IndexedTemplateModels extends Lambda implements Function1 {
    public final TemplateListActivity activity;

    public IndexedTemplateModels(TemplateListActivity templateListActivity) {
        super(1);
        this.activity = templateListActivity;
    }

    @Override
    public final Object invoke(Object receiver) {
        EpoxyController controller = (EpoxyController) receiver;
        Intrinsics.checkNotNullParameter(controller, "$this$withModels");
        TemplateListActivity activity = this.activity;
        List<Template> items = activity.getCategory().getItems();
        int index = 0;
        // A null item list yields no rows.
        for (Object element : items == null ? EmptyList.INSTANCE : items) {
            int nextIndex = index + 1;
            // The index is only checked for overflow, which needs more than Integer.MAX_VALUE
            // items before it wraps negative.
            if (index < 0) {
                // index overflow
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Template template = (Template) element;
            HomeTemplateWhiteItemModel model = new HomeTemplateWhiteItemModel();
            model.id(template.getId());
            // Bit 0 is set with the item and bit 1 with gridCol, while thumbnailSize and the
            // listener get no bit.
            BitSet setFlags = model.setFlags;
            setFlags.set(0);
            model.notifyMutation();
            model.item = template;
            setFlags.set(1);
            model.notifyMutation();
            model.gridCol = "";
            model.notifyMutation();
            model.thumbnailSize = 32.0F;
            // Kind 0 makes the listener log a select event and then open this template.
            TemplateClickListener clickListener = new TemplateClickListener(activity, 0, template);
            model.notifyMutation();
            model.clickListener = clickListener;
            model.spanSizeOverride(new FullSpanSize());
            model.addTo(controller);
            index = nextIndex;
        }
        return Unit.INSTANCE;
    }
}
