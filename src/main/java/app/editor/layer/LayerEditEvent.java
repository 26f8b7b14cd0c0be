/*
 * Event records for an edit to one editor layer, grouped under one marker interface so callers can
 * handle them together. Background, image and text events keep the layer item after the edit and
 * an int action validated by EditEventType.checkSet. They can also carry the item and transform
 * info from before the edit, and image and text events add an optional position through their
 * shared base LayerTransformEvent. ResizeEvent only wraps a ResizeActivity result.
 */
package app.editor.layer;

import editor.EditEventType;
import editor.menu.EditorMenuBackgroundItem;
import editor.menu.EditorMenuImageItem;
import editor.menu.EditorMenuItem;
import editor.menu.EditorMenuTextItem;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo;
import ixvelio.app.valvotec.screen.editor.resize.ResizeActivity;

public interface LayerEditEvent {

    /**
     * Only item is null-checked, so state and both previous values may be null.
     */
    final class BackgroundLayerEvent implements LayerEditEvent {
        public final EditorMenuBackgroundItem item;
        public final LayerTransformInfo state;
        public final int action;
        public final EditorMenuBackgroundItem previousItem;
        public final LayerTransformInfo previousState;

        public BackgroundLayerEvent(EditorMenuBackgroundItem item, LayerTransformInfo state, int action, EditorMenuBackgroundItem previousItem, LayerTransformInfo previousState) {
            Intrinsics.checkNotNullParameter(item, "item");
            EditEventType.checkSet(action, "action");
            this.item = item;
            this.state = state;
            this.action = action;
            this.previousItem = previousItem;
            this.previousState = previousState;
        }

        /**
         * Converts the enum action to its int value and delegates, so both constructors run the
         * same checks.
         */
        public BackgroundLayerEvent(EditorMenuBackgroundItem item, LayerTransformInfo state, EditEventType action, EditorMenuBackgroundItem previousItem, LayerTransformInfo previousState) {
            this(item, state, action.value(), previousItem, previousState);
        }
    }

    /**
     * The constructor takes plain EditorMenuItem values and casts them to T; because of erasure
     * these casts do not check the type, so a wrong item type is not caught here.
     */
    abstract class LayerTransformEvent<T extends EditorMenuItem> implements LayerEditEvent {
        public final T item;
        public final LayerTransformInfo state;
        public final int action;
        public final Integer position;
        public final T previousItem;
        public final LayerTransformInfo previousState;

        public LayerTransformEvent(EditorMenuItem item, LayerTransformInfo state, int action, Integer position, EditorMenuItem previousItem, LayerTransformInfo previousState) {
            this.item = (T) item;
            this.state = state;
            this.action = action;
            this.position = position;
            this.previousItem = (T) previousItem;
            this.previousState = previousState;
        }

        /**
         * getIndex returns null when the event was built without a position.
         */
        public final LayerTransformInfo getInfo() {
            return this.state;
        }

        public final Integer getIndex() {
            return this.position;
        }
    }

    final class ImageLayerEvent extends LayerTransformEvent<EditorMenuImageItem> {
        // The last argument marks which optional arguments fall back to null
        public ImageLayerEvent(EditorMenuImageItem item, LayerTransformInfo state, int action, Integer position, EditorMenuImageItem previousItem, LayerTransformInfo previousState, int defaultsMask) {
            // Each set mask bit replaces an argument with null before super stores it: 0x8 the
            // position, 0x10 the previous item, 0x20 the previous state. For example, a mask of
            // 0x18 keeps only item, state, action and previous state. The null checks run after
            // super has stored the values.
            super(item, state, action,
                    (defaultsMask & 8) != 0 ? null : position,
                    (defaultsMask & 0x10) != 0 ? null : previousItem,
                    (defaultsMask & 0x20) != 0 ? null : previousState);
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(state, "state");
            EditEventType.checkSet(action, "action");
        }

        /**
         * Passes mask 0, so position is kept as given and both previous values are null.
         */
        public ImageLayerEvent(EditorMenuImageItem item, LayerTransformInfo state, EditEventType action, Integer position) {
            this(item, state, action.value(), position, null, null, 0);
        }
    }

    final class ResizeEvent implements LayerEditEvent {
        public final ResizeActivity.ResizeResult event;

        public ResizeEvent(ResizeActivity.ResizeResult event) {
            this.event = event;
        }
    }

    final class TextLayerEvent extends LayerTransformEvent<EditorMenuTextItem> {
        // The last argument marks which optional arguments fall back to null
        public TextLayerEvent(EditorMenuTextItem item, LayerTransformInfo state, int action, Integer position, EditorMenuTextItem previousItem, LayerTransformInfo previousState, int defaultsMask) {
            super(item, state, action,
                    (defaultsMask & 8) != 0 ? null : position,
                    (defaultsMask & 0x10) != 0 ? null : previousItem,
                    (defaultsMask & 0x20) != 0 ? null : previousState);
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(state, "state");
            EditEventType.checkSet(action, "action");
        }

        public TextLayerEvent(EditorMenuTextItem item, LayerTransformInfo state, EditEventType action, Integer position) {
            this(item, state, action.value(), position, null, null, 0);
        }

        /**
         * Keeps the item and transform info from before the edit and leaves position null.
         */
        public TextLayerEvent(EditorMenuTextItem item, LayerTransformInfo state, EditEventType action, EditorMenuTextItem previousItem, LayerTransformInfo previousState) {
            this(item, state, action.value(), null, previousItem, previousState, 0);
        }
    }
}
