package app.editor.layer;

import editor.EditEventType;
import editor.menu.EditorMenuBackgroundItem;
import editor.menu.EditorMenuImageItem;
import editor.menu.EditorMenuItem;
import editor.menu.EditorMenuTextItem;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo;
import ixvelio.app.valvotec.screen.editor.resize.ResizeActivity;

/**
 * Events kept for the layer edit history; each records the new state and the state before it.
 */
public interface LayerEditEvent {

    /**
     * Background layer change; only the item is checked for null, so the new and old states may be
     * null.
     */
    final class LayerChangeEvent implements LayerEditEvent {
        public final EditorMenuBackgroundItem item;
        public final LayerTransformInfo state;
        public final int action;
        public final EditorMenuBackgroundItem previousItem;
        public final LayerTransformInfo previousState;

        public LayerChangeEvent(EditorMenuBackgroundItem editorMenuBackgroundItem, LayerTransformInfo layerTransformInfo, int action, EditorMenuBackgroundItem editorMenuBackgroundItem2, LayerTransformInfo layerTransformInfo2) {
            Intrinsics.checkNotNullParameter(editorMenuBackgroundItem, "item");
            // The action is checked to be set as well.
            androidx.datastore.preferences.protobuf.k_2.d(action, "action");
            this.item = editorMenuBackgroundItem;
            this.state = layerTransformInfo;
            this.action = action;
            this.previousItem = editorMenuBackgroundItem2;
            this.previousState = layerTransformInfo2;
        }

        public LayerChangeEvent(EditorMenuBackgroundItem item, LayerTransformInfo state, EditEventType action, EditorMenuBackgroundItem previousItem, LayerTransformInfo previousState) {
            this(item, state, action.value(), previousItem, previousState);
        }
    }

    /**
     * Shared base for layer events; the item type is fixed by the subclass, and casts are
     * unchecked.
     */
    abstract class LayerTransformEvent<T extends EditorMenuItem> implements LayerEditEvent {
        public final T item;
        public final LayerTransformInfo state;
        public final int action;
        /**
         * Position is nullable and falls back to null when its mask bit is set.
         */
        public final Integer position;
        public final T previousItem;
        public final LayerTransformInfo previousState;

        public LayerTransformEvent(EditorMenuItem editorMenuItem, LayerTransformInfo layerTransformInfo, int action, Integer position, EditorMenuItem editorMenuItem2, LayerTransformInfo layerTransformInfo2) {
            this.item = (T) editorMenuItem;
            this.state = layerTransformInfo;
            this.action = action;
            this.position = position;
            this.previousItem = (T) editorMenuItem2;
            this.previousState = layerTransformInfo2;
        }

        public final LayerTransformInfo getInfo() {
            return this.state;
        }

        public final Integer getIndex() {
            return this.position;
        }
    }

    final class LayerItemTransformEvent extends LayerTransformEvent<EditorMenuImageItem> {
        // The last argument marks which optional arguments fall back to null
        public LayerItemTransformEvent(EditorMenuImageItem editorMenuItem, LayerTransformInfo layerTransformInfo, int action, Integer position, EditorMenuImageItem editorMenuItem2, LayerTransformInfo layerTransformInfo2, int defaultsMask) {
            super(editorMenuItem, layerTransformInfo, action,
                    (defaultsMask & 8) != 0 ? null : position,
                    (defaultsMask & 0x10) != 0 ? null : editorMenuItem2,
                    (defaultsMask & 0x20) != 0 ? null : layerTransformInfo2);
            // Null checks run after super, so the base fields are already set when a null item
            // throws.
            Intrinsics.checkNotNullParameter(editorMenuItem, "item");
            Intrinsics.checkNotNullParameter(layerTransformInfo, "state");
            androidx.datastore.preferences.protobuf.k_2.d(action, "action");
        }

        public LayerItemTransformEvent(EditorMenuImageItem item, LayerTransformInfo state, EditEventType action, Integer position) {
            this(item, state, action.value(), position, null, null, 0);
        }
    }

    final class ResizeEvent implements LayerEditEvent {
        /**
         * Wraps a canvas resize result so it can share the event stream with layer changes.
         */
        public final ResizeActivity.ResizeResult event;

        public ResizeEvent(ResizeActivity.ResizeResult resizeResult) {
            this.event = resizeResult;
        }
    }

    final class SpecialLayerTransformEvent extends LayerTransformEvent<EditorMenuTextItem> {
        // The last argument marks which optional arguments fall back to null
        public SpecialLayerTransformEvent(EditorMenuTextItem editorMenuTextItem, LayerTransformInfo layerTransformInfo, int action, Integer position, EditorMenuTextItem editorMenuTextItem2, LayerTransformInfo layerTransformInfo2, int defaultsMask) {
            super(editorMenuTextItem, layerTransformInfo, action,
                    (defaultsMask & 8) != 0 ? null : position,
                    (defaultsMask & 0x10) != 0 ? null : editorMenuTextItem2,
                    (defaultsMask & 0x20) != 0 ? null : layerTransformInfo2);
            Intrinsics.checkNotNullParameter(editorMenuTextItem, "item");
            Intrinsics.checkNotNullParameter(layerTransformInfo, "state");
            androidx.datastore.preferences.protobuf.k_2.d(action, "action");
        }

        public SpecialLayerTransformEvent(EditorMenuTextItem item, LayerTransformInfo state, EditEventType action, Integer position) {
            this(item, state, action.value(), position, null, null, 0);
        }

        public SpecialLayerTransformEvent(EditorMenuTextItem item, LayerTransformInfo state, EditEventType action, EditorMenuTextItem previousItem, LayerTransformInfo previousState) {
            this(item, state, action.value(), null, previousItem, previousState, 0);
        }
    }
}
