/*
 * Builds an Epoxy list of color swatches, optionally led by a picker item, and rebuilds it
 * whenever any of its five observable properties is assigned. Each setter stores its value through
 * a Kotlin ObservableProperty delegate whose afterChange calls requestModelBuild, so buildModels
 * runs again with the current selection, colors, icon size and picker flag. Clicking a swatch
 * first sets the selected item, which itself requests a rebuild, and then reports the color
 * through Callbacks.onColorPicked. Clicking the picker only calls onPickerRequested. Callbacks is
 * optional; with none set, a swatch click changes only the selection.
 */
package ixvelio.app.valvotec.customview;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

import java.util.List;

public final class ColorEpoxyController extends EpoxyController {

    /**
     * Indexed by the getters and setters below: 0 selectedItem, 1 callbacks, 2 colors, 3
     * iconSizeDp, 4 enablePicker, so reordering entries would hand a delegate the wrong property.
     */
    static final KProperty<Object>[] delegatedProperties = new KProperty[]{
            new MutablePropertyReference1Impl(ColorEpoxyController.class, "selectedItem", "getSelectedItem()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(ColorEpoxyController.class, "callbacks", "getCallbacks()Lixvelio/app/valvotec/customview/ColorEpoxyController$Callbacks;", 0),
            new MutablePropertyReference1Impl(ColorEpoxyController.class, "colors", "getColors()Ljava/util/List;", 0),
            new MutablePropertyReference1Impl(ColorEpoxyController.class, "iconSizeDp", "getIconSizeDp()F", 0),
            new MutablePropertyReference1Impl(ColorEpoxyController.class, "enablePicker", "getEnablePicker()Z", 0)
    };

    /**
     * Starts as null, so no swatch matches until a selection is set; afterChange runs on every
     * assignment, even of an equal value, because beforeChange is not overridden.
     */
    private final ObservableProperty selectedItemDelegate = new ObservableProperty(null) {
        @Override
        protected final void afterChange(KProperty property, Object oldValue, Object newValue) {
            ColorEpoxyController.this.requestModelBuild();
        }
    };
    /**
     * Changing the callbacks also rebuilds, although the models read the callbacks only when
     * clicked.
     */
    private final ObservableProperty callbacksDelegate = new ObservableProperty(null) {
        @Override
        protected final void afterChange(KProperty property, Object oldValue, Object newValue) {
            ColorEpoxyController.this.requestModelBuild();
        }
    };
    private final ObservableProperty colorsDelegate;
    private final ObservableProperty iconSizeDpDelegate;
    private final ObservableProperty enablePickerDelegate;

    @Override
    public void buildModels() {
        if (getEnablePicker()) {
            colorPickerView();
        }
        colorViews();
    }

    private final void colorPickerView() {
        IxveLioColorPickerItemModel model = new IxveLioColorPickerItemModel();
        model.setColorPickerItemId();
        model.setIconSizeDp(getIconSizeDp());
        model.setClickListener((clickedModel, view, button, index) ->
                onPickerClicked(this, clickedModel, view, button, index));
        add(model);
    }

    private final void colorViews() {
        // An empty list still leaves the picker item, if enabled, as the only model.
        if (getColors().isEmpty()) {
            return;
        }

        for (String color : getColors()) {
            IxveLioColorItemModel model = new IxveLioColorItemModel();
            // The color string is the model id, so two equal entries in the list produce two
            // models with the same id.
            model.id(color);
            // Intrinsics.areEqual compares null-safely; with a null selection every swatch is
            // unselected.
            model.setItemSelected(Intrinsics.areEqual(color, getSelectedItem()));
            model.setColor(color);
            model.setIconSizeDp(getIconSizeDp());
            // The lambda captures this iteration's color, so each swatch reports its own value
            // rather than reading it back from the model.
            model.setClickListener((clickedModel, view, button, index) ->
                    onColorClicked(this, color, clickedModel, view, button, index));
            add(model);
        }
    }

    /**
     * Setting the selection before the callback means the rebuild is already requested when
     * onColorPicked runs.
     */
    private static final void onColorClicked(ColorEpoxyController controller, String color, IxveLioColorItemModel model, ColorItemView view, View button, int index) {
        controller.setSelectedItem(color);
        ColorEpoxyController.Callbacks callbacks = controller.getCallbacks();
        if (callbacks != null) {
            callbacks.onColorPicked(color);
        }
    }

    private static final void onPickerClicked(ColorEpoxyController controller, IxveLioColorPickerItemModel model, ColorPickItemView view, View button, int index) {
        Callbacks callbacks = controller.getCallbacks();
        if (callbacks != null) {
            callbacks.onPickerRequested();
        }
    }

    /**
     * Defaults: an empty color list, 32 dp icons and the picker shown.
     */
    public ColorEpoxyController() {
        this.colorsDelegate = new ColorsProperty(this);
        this.iconSizeDpDelegate = new IconSizeProperty(32.0f, this);
        this.enablePickerDelegate = new EnablePickerProperty(true, this);
    }

    public final String getSelectedItem() {
        return (String) this.selectedItemDelegate.getValue(this, delegatedProperties[0]);
    }

    public final void setSelectedItem(String value) {
        this.selectedItemDelegate.setValue(this, delegatedProperties[0], value);
    }

    public final Callbacks getCallbacks() {
        return (Callbacks) this.callbacksDelegate.getValue(this, delegatedProperties[1]);
    }

    public final void setCallbacks(Callbacks callbacks) {
        this.callbacksDelegate.setValue(this, delegatedProperties[1], callbacks);
    }

    public final List<String> getColors() {
        return (List) this.colorsDelegate.getValue(this, delegatedProperties[2]);
    }

    public final void setColors(List<String> list) {
        this.colorsDelegate.setValue(this, delegatedProperties[2], list);
    }

    /**
     * The delegate stores a boxed Float, unboxed here; the setter boxes on the way in.
     */
    public final float getIconSizeDp() {
        return ((Number) this.iconSizeDpDelegate.getValue(this, delegatedProperties[3])).floatValue();
    }

    public final void setIconSizeDp(float value) {
        this.iconSizeDpDelegate.setValue(this, delegatedProperties[3], Float.valueOf(value));
    }

    public final boolean getEnablePicker() {
        return ((Boolean) this.enablePickerDelegate.getValue(this, delegatedProperties[4])).booleanValue();
    }

    public final void setEnablePicker(boolean enablePicker) {
        this.enablePickerDelegate.setValue(this, delegatedProperties[4], Boolean.valueOf(enablePicker));
    }

    public interface Callbacks {
        void onPickerRequested();

        void onColorPicked(String color);
    }
}
