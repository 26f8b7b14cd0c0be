package ixvelio.app.valvotec.customview;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.google.android.gms.internal.ads.cm;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

import java.util.List;

/**
 * Epoxy controller for a color swatch row. It can start with a picker item, followed by one item
 * per color string.
 */
public final class ColorEpoxyController extends EpoxyController {

    static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{
            new PropertyReference1Impl(ColorEpoxyController.class, "selectedItem", "getSelectedItem()Ljava/lang/String;", 0),
            new PropertyReference1Impl(ColorEpoxyController.class, "callbacks", "getCallbacks()Lsnapedit/app/valvotec/customview/ColorEpoxyController$Callbacks;", 0),
            new PropertyReference1Impl(ColorEpoxyController.class, "colors", "getColors()Ljava/util/List;", 0),
            new PropertyReference1Impl(ColorEpoxyController.class, "iconSizeDp", "getIconSizeDp()F", 0),
            new PropertyReference1Impl(ColorEpoxyController.class, "enablePicker", "getEnablePicker()Z", 0)
    };

    /**
     * Each observable property requests a model rebuild on change, so any setter refreshes the row
     * without an explicit call.
     */
    private final ObservableProperty selectedItem$delegate = new cm(null) {
        @Override
        public final void c(KProperty property) {
            ColorEpoxyController.this.requestModelBuild();
        }
    };
    private final ObservableProperty callbacks$delegate = new cm(null) {
        @Override
        public final void c(KProperty property) {
            ColorEpoxyController.this.requestModelBuild();
        }
    };
    private final ObservableProperty colors$delegate;
    private final ObservableProperty iconSizeDp$delegate;
    private final ObservableProperty enablePicker$delegate;

    @Override
    public void buildModels() {
        // The picker is added before the colors, so it is always the first item when enabled.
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
                colorPickerView$lambda$8$lambda$7(this, clickedModel, view, button, index));
        add(model);
    }

    private final void colorViews() {
        // An empty list adds no color items. The picker may still be shown.
        if (getColors().isEmpty()) {
            return;
        }

        for (String it : getColors()) {
            IxveLioColorItemModel model = new IxveLioColorItemModel();
            // The color string is the Epoxy model id. Duplicate colors would produce duplicate
            // ids.
            model.id(it);
            model.setItemSelected(Intrinsics.areEqual(it, getSelectedItem()));
            model.setColor(it);
            model.setIconSizeDp(getIconSizeDp());
            model.setClickListener((clickedModel, view, button, index) ->
                    colorViews$lambda$6$lambda$5$lambda$4(this, it, clickedModel, view, button, index));
            add(model);
        }
    }

    private static final void colorViews$lambda$6$lambda$5$lambda$4(ColorEpoxyController controller, String color, IxveLioColorItemModel model, ColorItemView view, View button, int index) {
        // Setting the selection triggers a rebuild that highlights the tapped color, and then the
        // callbacks are notified.
        controller.setSelectedItem(color);
        ColorEpoxyController.Callbacks callbacks = controller.getCallbacks();
        if (callbacks != null) {
            callbacks.onColorPicked(color);
        }
    }

    private static final void colorPickerView$lambda$8$lambda$7(ColorEpoxyController controller, IxveLioColorPickerItemModel model, ColorPickItemView view, View button, int index) {
        Callbacks callbacks = controller.getCallbacks();
        if (callbacks != null) {
            callbacks.onPickerRequested();
        }
    }

    public ColorEpoxyController() {
        this.colors$delegate = new ColorsProperty(this);
        // Defaults: icons are 32dp and the picker is enabled.
        this.iconSizeDp$delegate = new IconSizeProperty(32.0f, this);
        this.enablePicker$delegate = new EnablePickerProperty(true, this);
    }

    public final String getSelectedItem() {
        return (String) this.selectedItem$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final void setSelectedItem(String value) {
        this.selectedItem$delegate.setValue(this, $$delegatedProperties[0], value);
    }

    public final Callbacks getCallbacks() {
        return (Callbacks) this.callbacks$delegate.getValue(this, $$delegatedProperties[1]);
    }

    public final void setCallbacks(Callbacks callbacks) {
        this.callbacks$delegate.setValue(this, $$delegatedProperties[1], callbacks);
    }

    public final List<String> getColors() {
        return (List) this.colors$delegate.getValue(this, $$delegatedProperties[2]);
    }

    public final void setColors(List<String> list) {
        this.colors$delegate.setValue(this, $$delegatedProperties[2], list);
    }

    public final float getIconSizeDp() {
        return ((Number) this.iconSizeDp$delegate.getValue(this, $$delegatedProperties[3])).floatValue();
    }

    public final void setIconSizeDp(float value) {
        this.iconSizeDp$delegate.setValue(this, $$delegatedProperties[3], Float.valueOf(value));
    }

    public final boolean getEnablePicker() {
        return ((Boolean) this.enablePicker$delegate.getValue(this, $$delegatedProperties[4])).booleanValue();
    }

    public final void setEnablePicker(boolean z) {
        this.enablePicker$delegate.setValue(this, $$delegatedProperties[4], Boolean.valueOf(z));
    }

    public interface Callbacks {
        void onPickerRequested();

        void onColorPicked(String color);
    }
}
