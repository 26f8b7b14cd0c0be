package templatelist;

import com.airbnb.epoxy.EpoxyController;
import com.applovin.exoplayer2.h0_2;

import functions.ItemClickHandler;

import runtime.LambdaBase;
import runtime.NullChecks;

import java.util.BitSet;
import java.util.List;

import ixvelio.app.valvotec.data.template.Template;
import ixvelio.app.valvotec.screen.home.list.TemplateListActivity;
import ixvelio.app.valvotec.screen.home.view.TemplateCardModel;

import collections.Empty;

import core.VoidResult;

/**
 * Builds one TemplateCardModel per template of the activity's category and adds it to the Epoxy
 * controller passed as the receiver. A null item list builds nothing.
 */
public final class PlainTemplateModels extends LambdaBase implements ItemClickHandler {
    public final TemplateListActivity activity;

    public PlainTemplateModels(TemplateListActivity templateListActivity) {
        super(1);
        this.activity = templateListActivity;
    }

    @Override
    public final Object invoke(Object receiver) {
        EpoxyController controller = (EpoxyController) receiver;
        NullChecks.checkParameter(controller, "$this$withModels");
        int requestCode = TemplateListActivity.DEFAULT_REQUEST;
        TemplateListActivity activity = this.activity;
        List<Template> items = activity.getCategory().getItems();
        for (Template template : items == null ? (List<Template>) Empty.LIST : items) {
            TemplateCardModel model = new TemplateCardModel();
            model.id(template.getId());
            BitSet setFlags = model.getAssignedAttributes();
            // Bits 0 and 1 of setFlags mark the id-related and item attributes as assigned;
            // onMutation after each change lets Epoxy reject edits once the model is added.
            setFlags.set(0);
            model.o();
            model.item = template;
            setFlags.set(1);
            model.o();
            model.gridCol = "";
            // Each card gets its own select handler bound to this template, so a click always
            // reports the card's own item.
            TemplateClickListener clickListener = new TemplateClickListener(activity, 0, template);
            model.o();
            model.clickListener = clickListener;
            model.h = new h0_2();
            model.addTo(controller);
        }
        return VoidResult.INSTANCE;
    }
}
