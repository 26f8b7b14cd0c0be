/*
 * Replays the most recently undone edit when the redo button is clicked. It logs the click, moves
 * the top of the history's redo stack onto the undo stack, then reads history.lastEdit() and
 * re-applies that event by kind. Background, image and text events branch on the index
 * StateTypeMapper gives their action, while resize events are applied as recorded. It mirrors
 * UndoClickAction, which reads the event before moving it the other way and applies previous
 * states instead of new ones.
 */
package app.editor.layer;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import android.net.Uri;
import android.os.Bundle;


import java.util.Stack;

import editor.menu.EditorMenuBackgroundItem;
import editor.menu.EditorMenuImageItem;
import editor.menu.EditorMenuItem;
import editor.menu.EditorMenuTextItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;
import util.StateTypeMapper;

public final class RedoClickAction extends Lambda implements Function1 {
    public final LayerEditorActivity activity;

    public RedoClickAction(LayerEditorActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object view) {
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("TEMPLATE_EDITOR_CLICK_REDO", new Bundle());
        EditHistory history = this.activity.getViewModel().history;
        // Move the latest state from the redo stack back to the undo stack.
        Stack<Object> redoStack = history.redoStack;
        boolean hasRedo = !redoStack.isEmpty();
        Stack<Object> undoStack = history.undoStack;
        if (hasRedo) {
            // The pop runs only when the redo stack has an entry, because Stack.pop throws
            // EmptyStackException on an empty stack.
            undoStack.add(redoStack.pop());
        }
        undoStack.peek();
        // lastEdit is read after the move, so the order of these two steps decides which event
        // gets replayed.
        LayerEditEvent state = (LayerEditEvent) history.lastEdit();
        if (state != null) {
            if (state instanceof LayerEditEvent.BackgroundLayerEvent) {
                LayerEditEvent.BackgroundLayerEvent backgroundState = (LayerEditEvent.BackgroundLayerEvent) state;
                int type = StateTypeMapper.toIndex(backgroundState.action);
                LayerTransformInfo after = backgroundState.state;
                EditorMenuBackgroundItem layer = backgroundState.item;
                // Index 2 applies the recorded transform to the background item, and index 3
                // rebuilds the background from the item's colour and Uri. Any other index changes
                // nothing, though the buttons are still refreshed below.
                if (type != 2) {
                    if (type == 3) {
                        String color = layer.color;
                        // A background with no recorded transform falls back to the default
                        // transform.
                        LayerTransformInfo info = after == null
                                ? new LayerTransformInfo() : after;
                        Uri uri = layer.uri;
                        this.activity.setBackgroundLayer(new ImageSource(color, uri, info), false, true);
                    }
                } else {
                    this.activity.updateLayerTransform(layer, after);
                }
            } else if (state instanceof LayerEditEvent.ImageLayerEvent) {
                LayerEditEvent.ImageLayerEvent imageState = (LayerEditEvent.ImageLayerEvent) state;
                int type = StateTypeMapper.toIndex(imageState.action);
                // For images, index 0 passes the whole event to restoreImageLayer, index 1 removes
                // the layer, index 2 applies the new transform and index 3 re-adds the image at
                // the item's view id. Indexes 0 and 1 do the opposite of UndoClickAction's choices
                // for them.
                if (type != 0) {
                    EditorMenuItem layer = imageState.item;
                    if (type != 1) {
                        LayerTransformInfo after = imageState.state;
                        if (type != 2) {
                            if (type == 3) {
                                EditorMenuImageItem imageItem = (EditorMenuImageItem) layer;
                                this.activity.addImageLayerAt(imageItem.viewId, imageItem.title, imageItem.uri, after);
                            }
                        } else {
                            this.activity.updateLayerTransform(layer, after);
                        }
                    } else {
                        this.activity.removeLayer(layer, false);
                    }
                } else {
                    this.activity.restoreImageLayer(imageState);
                }
            } else if (state instanceof LayerEditEvent.TextLayerEvent) {
                LayerEditEvent.TextLayerEvent textState = (LayerEditEvent.TextLayerEvent) state;
                int type = StateTypeMapper.toIndex(textState.action);
                if (type != 0) {
                    EditorMenuItem layer = textState.item;
                    if (type != 1) {
                        if (type != 2) {
                            if (type == 3) {
                                EditorMenuTextItem textItem = (EditorMenuTextItem) layer;
                                // A text re-add uses only the item's view id and text style; the
                                // event's transform is not passed.
                                this.activity.addTextLayerAt(textItem.viewId, textItem.textStyle);
                            }
                        } else {
                            this.activity.updateLayerTransform(layer, textState.state);
                        }
                    } else {
                        this.activity.removeLayer(layer, false);
                    }
                } else {
                    this.activity.restoreTextLayer(textState);
                }
            } else if (state instanceof LayerEditEvent.ResizeEvent) {
                // A resize event is re-applied exactly as recorded, whereas undo builds a reversed
                // result from it.
                this.activity.applyResize(((LayerEditEvent.ResizeEvent) state).event);
            }
            // Buttons are refreshed only when an event was found. With a null lastEdit, a stack
            // entry may still have moved, but the buttons are left as they were.
            this.activity.updateUndoRedoButtons();
        }
        return Unit.INSTANCE;
    }
}
