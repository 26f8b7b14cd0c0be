/*
 * Builds one list item per crop ratio and marks the selected one. The ratios, selectedRatio and
 * callbacks properties are each held by an observable delegate, and every assignment calls
 * requestModelBuild, so buildModels runs again with the current values. A click on an item calls
 * the callbacks first and only then changes the selection, which queues a fresh build.
 */
package ixvelio.app.valvotec.screen.removebg.crop;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import java.util.Iterator;
import java.util.List;

@SuppressWarnings("ALL")
public final class RatioEpoxyController extends EpoxyController {

    public interface Callbacks {
        void onRatioSelected(Ratio ratio);
    }

    /**
     * Starts as an empty list, so buildModels adds no items until setRatios is called.
     */
    private final ReadWriteProperty ratiosDelegate = new RatiosObservable(this);
    /**
     * Starts as null, so no item is shown as selected until a ratio is set. The rebuild runs even
     * when the same value is set again.
     */
    private final ReadWriteProperty selectedRatioDelegate = new ObservableProperty(null) {
        @Override
        public final void afterChange(KProperty property, Object oldValue, Object newValue) {
            Intrinsics.checkNotNullParameter(property, "property");
            RatioEpoxyController.this.requestModelBuild();
        }
    };
    private final ReadWriteProperty callbacksDelegate = new ObservableProperty(null) {
        @Override
        public final void afterChange(KProperty property, Object oldValue, Object newValue) {
            Intrinsics.checkNotNullParameter(property, "property");
            RatioEpoxyController.this.requestModelBuild();
        }
    };
    /**
     * Holds the three property references in the order ratios, selectedRatio, callbacks. The
     * getters and setters pass them to the delegates by index 0, 1 and 2.
     */
    static final KProperty[] properties;

    static {
        KProperty[] references = new KProperty[3];
        MutablePropertyReference1Impl ratiosReference = new MutablePropertyReference1Impl(RatioEpoxyController.class, "ratios", "getRatios()Ljava/util/List;", 0);
        Reflection.mutableProperty1(ratiosReference);
        references[0] = ratiosReference;
        MutablePropertyReference1Impl selectedRatioReference = new MutablePropertyReference1Impl(RatioEpoxyController.class, "selectedRatio", "getSelectedRatio()Lixvelio/app/valvotec/screen/removebg/crop/Ratio;", 0);
        Reflection.mutableProperty1(selectedRatioReference);
        references[1] = selectedRatioReference;
        MutablePropertyReference1Impl callbacksReference = new MutablePropertyReference1Impl(RatioEpoxyController.class, "callbacks", "getCallbacks()Lixvelio/app/valvotec/screen/removebg/crop/RatioEpoxyController$Callbacks;", 0);
        Reflection.mutableProperty1(callbacksReference);
        references[2] = callbacksReference;
        properties = references;
    }

    public final List<Ratio> getRatios() {
        return (List)this.ratiosDelegate.getValue(this, properties[0]);
    }

    public final void setRatios(List<? extends Ratio> list) {
        // A null list is rejected here, so getRatios never returns null.
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.ratiosDelegate.setValue(this, properties[0], list);
    }

    public final Ratio getSelectedRatio() {
        return (Ratio)this.selectedRatioDelegate.getValue(this, properties[1]);
    }

    public final void setSelectedRatio(Ratio ratio) {
        this.selectedRatioDelegate.setValue(this, properties[1], ratio);
    }

    public final Callbacks getCallbacks() {
        return (Callbacks)this.callbacksDelegate.getValue(this, properties[2]);
    }

    public final void setCallbacks(Callbacks callbacks) {
        this.callbacksDelegate.setValue(this, properties[2], callbacks);
    }

    @Override
    public void buildModels() {
        // Walks the whole list once, in order, adding one model for each ratio.
        Iterator iterator = this.getRatios().iterator();

        while(true) {
            while(iterator.hasNext()) {
                Ratio ratio = (Ratio)iterator.next();
                String id;
                if (Intrinsics.areEqual(ratio, Ratio.FreeRatio.INSTANCE)) {
                    id = "free";
                } else if (Intrinsics.areEqual(ratio, Ratio.OriginalRatio.INSTANCE)) {
                    id = "original";
                } else {
                    Ratio.FixedRatio fixedRatio;
                    if (!(ratio instanceof Ratio.FixedRatio)) {
                        throw new NoWhenBranchMatchedException();
                    }

                    fixedRatio = (Ratio.FixedRatio)ratio;
                    // Ids come from the ratio's values: FixedRatio(4, 3) gets "4-3". Two fixed
                    // ratios with the same x and y would share an id.
                    id = fixedRatio.x + "-" + fixedRatio.y;
                }

                RatioItemViewModel model = new RatioItemViewModel();
                model.id(id);
                model.ratio(ratio);
                // Uses equality, so with no selection, or a selection missing from the list, no
                // item is highlighted.
                model.itemSelected(Intrinsics.areEqual(this.getSelectedRatio(), ratio));
                // Each listener keeps its own ratio, so a click reports the ratio of the item that
                // was built, not whatever the list holds later.
                model.clickListener(new RatioItemClickListener(this, ratio));
                this.add(model);
            }

            return;
        }
    }

    // Entry point used by the item click listener built in buildModels
    public static void onRatioItemClick(RatioEpoxyController controller, Ratio ratio, View view) {
        selectRatio(controller, ratio, view);
    }

    /**
     * The callback runs before the selection changes, so the fragment applies the ratio before the
     * rebuild is queued. With no callbacks set, only the highlight moves.
     */
    private static final void selectRatio(RatioEpoxyController controller, Ratio ratio, View view) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        Intrinsics.checkNotNullParameter(ratio, "ratio");
        RatioEpoxyController.Callbacks callbacks = controller.getCallbacks();
        if (callbacks != null) {
            callbacks.onRatioSelected(ratio);
        }
        controller.setSelectedRatio(ratio);
    }
}
