/*
 * Epoxy controller that lays out the resize screen's aspect-ratio options. items, callback and
 * selectedTemplate are held in observable delegates, and setting any of them requests a model
 * build. buildModels emits one ResizeAspectItemViewModel per template, marks the selected one, and
 * gives all of them one shared maxDimension string taken from the non-original template with the
 * lowest ratio. A click on a template selects it and then passes it to the callback.
 */
package ixvelio.app.valvotec.screen.editor.resize;

import android.view.View;

import analytics.events.TemplateEditorEvents;

import com.airbnb.epoxy.EpoxyController;
import kotlin.properties.ObservableProperty;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import ixvelio.app.valvotec.data.template.Template;

public final class ResizeController extends EpoxyController {
    /**
     * Property references used as keys for the delegates. Indices 0, 1 and 2 are items, callback
     * and selectedTemplate, matching the getters and setters below.
     */
    static final KProperty<Object>[] delegatedProperties = new KProperty[]{new MutablePropertyReference1Impl(ResizeController.class, "items", "getItems()Ljava/util/List;", 0), new MutablePropertyReference1Impl(ResizeController.class, "callback", "getCallback()Lkotlin/jvm/functions/Function1;", 0), new MutablePropertyReference1Impl(ResizeController.class, "selectedTemplate", "getSelectedTemplate()Lixvelio/app/valvotec/data/template/Template;", 0)};
    private final ReadWriteProperty callbackDelegate;
    private final ReadWriteProperty itemsDelegate;
    private final ReadWriteProperty selectedTemplateDelegate;

    public static void onTemplateClicked(ResizeController controller, Template template, View view) {
        handleTemplateClick(controller, template, view);
    }

    public ResizeController() {
        this.itemsDelegate = new ItemsObserver(this);
        this.callbackDelegate = new ObservableProperty(null) {
            @Override
            protected final void afterChange(KProperty property, Object oldValue, Object newValue) {
                Intrinsics.checkNotNullParameter(property, "property");
                ResizeController.this.requestModelBuild();
            }
        };
        this.selectedTemplateDelegate = new ObservableProperty(null) {
            @Override
            protected final void afterChange(KProperty property, Object oldValue, Object newValue) {
                Intrinsics.checkNotNullParameter(property, "property");
                ResizeController.this.requestModelBuild();
            }
        };
    }

    private static final void handleTemplateClick(ResizeController controller, Template template, View view) {
        Intrinsics.checkNotNullParameter(controller, "this$0");
        Intrinsics.checkNotNullParameter(template, "$templateItem");
        // Selecting first triggers a rebuild so the highlight moves; the callback then receives
        // the same template. A null callback is skipped.
        controller.setSelectedTemplate(template);
        Function1<Template, Unit> callback = controller.getCallback();
        if (callback != null) {
            callback.invoke(template);
        }
    }

    @Override
    public void buildModels() {
        Iterable<Template> items = getItems();
        ArrayList<Template> candidates = new ArrayList<>();
        for (Template next : items) {
            // The original template is left out of the search for the minimum, but the loop below
            // still gives it a model.
            if (!Intrinsics.areEqual(next.getId(), "Template_Original_Id")) {
                candidates.add(next);
            }
        }
        // The non-original template with the lowest TemplateEditorEvents.aspectRatio() value sets the shared max dimension.
        Iterator<Template> iterator = candidates.iterator();
        Template minItem;
        if (!iterator.hasNext()) {
            minItem = null;
        } else {
            // The first candidate is the starting minimum. The strict greater-than test keeps the
            // earliest of equal values.
            minItem = iterator.next();
            if (iterator.hasNext()) {
                float minValue = TemplateEditorEvents.aspectRatio(minItem);
                do {
                    Template next = iterator.next();
                    float value = TemplateEditorEvents.aspectRatio(next);
                    if (Float.compare(minValue, value) > 0) {
                        minItem = next;
                        minValue = value;
                    }
                } while (iterator.hasNext());
            }
        }
        String maxDimension = null;
        if (minItem != null) {
            // Ratios below 0.25 are raised to 0.25 and the product is truncated: 0.5625 gives
            // "56:100" and 0.1 gives "25:100". With no candidates the value stays null.
            maxDimension = ((int) (Math.max(TemplateEditorEvents.aspectRatio(minItem), 0.25f) * 100f)) + ":100";
        }
        // Iterates every item in list order, the original included. Each model's id is the
        // template id, so Epoxy can match rows across builds.
        for (Template templateItem : getItems()) {
            ResizeAspectItemViewModel model = new ResizeAspectItemViewModel();
            model.id(templateItem.getId());
            BitSet bitSet = model.assignedAttributes;
            bitSet.set(0);
            // notifyMutation() is called before each field write so changes after the model is added fail fast.
            model.notifyMutation();
            model.item = templateItem;
            bitSet.set(1);
            model.notifyMutation();
            // Every cell gets the same column value.
            model.gridCol = "4.5";
            model.notifyMutation();
            model.maxDimension = maxDimension;
            // Uses equals, so with no selection no cell is marked.
            boolean selected = Intrinsics.areEqual(getSelectedTemplate(), templateItem);
            model.notifyMutation();
            model.itemSelected = selected;
            TemplateClickAction templateClickAction = new TemplateClickAction(this, templateItem, 1);
            model.notifyMutation();
            model.clickListener = templateClickAction;
            // addTo() is called last so the model is registered with every field already set.
            model.addTo(this);
        }
    }

    public final Function1<Template, Unit> getCallback() {
        return (Function1) this.callbackDelegate.getValue(this, delegatedProperties[1]);
    }

    /**
     * Never null: the list starts empty and setItems rejects null.
     */
    public final List<Template> getItems() {
        return (List) this.itemsDelegate.getValue(this, delegatedProperties[0]);
    }

    public final Template getSelectedTemplate() {
        return (Template) this.selectedTemplateDelegate.getValue(this, delegatedProperties[2]);
    }

    /**
     * Setting a callback also rebuilds the models, even when the value is the same.
     */
    public final void setCallback(Function1<? super Template, Unit> callback) {
        this.callbackDelegate.setValue(this, delegatedProperties[1], callback);
    }

    public final void setItems(List<Template> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.itemsDelegate.setValue(this, delegatedProperties[0], list);
    }

    public final void setSelectedTemplate(Template template) {
        this.selectedTemplateDelegate.setValue(this, delegatedProperties[2], template);
    }
}
