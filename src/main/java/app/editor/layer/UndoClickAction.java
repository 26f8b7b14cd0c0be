/*
 * Reverts the most recent edit when the undo button is clicked. It logs the click, reads
 * history.lastEdit(), moves the top of the undo stack onto the redo stack, then restores the
 * event's previous state by kind. Background, image and text events branch on the index
 * StateTypeMapper gives their action, and resize events are replayed with the ratios swapped. Each
 * branch is the counterpart of the same index in RedoClickAction.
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
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.valvotec.data.template.AspectRatio;
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;
import ixvelio.app.valvotec.screen.editor.resize.ResizeActivity;
import util.StateTypeMapper;

public final class UndoClickAction extends Lambda implements Function1 {
    public final LayerEditorActivity activity;

    public UndoClickAction(LayerEditorActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object view) {
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("TEMPLATE_EDITOR_CLICK_UNDO", new Bundle());
        EditHistory history = this.activity.getViewModel().history;
        // The event is read before the pop, the reverse of RedoClickAction, which moves first and
        // reads afterwards.
        LayerEditEvent state = (LayerEditEvent) history.lastEdit();
        // Move the latest state from the undo stack to the redo stack.
        Stack<Object> undoStack = history.undoStack;
        boolean hasUndo = !undoStack.isEmpty();
        Stack<Object> redoStack = history.redoStack;
        // The pop is guarded because Stack.pop throws EmptyStackException on an empty stack.
        if (hasUndo) {
            redoStack.add(undoStack.pop());
        }
        redoStack.peek();
        if (state != null) {
            if (state instanceof LayerEditEvent.BackgroundLayerEvent) {
                LayerEditEvent.BackgroundLayerEvent backgroundState = (LayerEditEvent.BackgroundLayerEvent) state;
                int type = StateTypeMapper.toIndex(backgroundState.action);
                LayerTransformInfo before = backgroundState.previousState;
                // Index 2 puts the previous transform back on the same background item, and index
                // 3 rebuilds the background from previousItem. Any other index changes nothing.
                if (type != 2) {
                    if (type == 3) {
                        EditorMenuBackgroundItem previous = backgroundState.previousItem;
                        // If previousItem or previousState is null, the background is left as it
                        // is. Redo, by contrast, substitutes a default transform when its state is
                        // null.
                        if (previous != null && before != null) {
                            String color = previous.color;
                            Uri uri = previous.uri;
                            this.activity.setBackgroundLayer(new ImageSource(color, uri, before), false, true);
                        }
                    }
                } else {
                    this.activity.updateLayerTransform(backgroundState.item, before);
                }
            } else if (state instanceof LayerEditEvent.ImageLayerEvent) {
                LayerEditEvent.ImageLayerEvent imageState = (LayerEditEvent.ImageLayerEvent) state;
                int type = StateTypeMapper.toIndex(imageState.action);
                EditorMenuItem layer = imageState.item;
                // For images, index 0 removes the layer and index 1 restores it from the event,
                // the reverse of redo. Index 2 puts back the previous transform, and index 3
                // re-adds the previous image.
                if (type != 0) {
                    if (type != 1) {
                        LayerTransformInfo before = imageState.previousState;
                        if (type != 2) {
                            if (type == 3) {
                                EditorMenuImageItem previous = imageState.previousItem;
                                if (previous != null && before != null) {
                                    Uri uri = previous.uri;
                                    // The image is re-added at the current layer's view id, but
                                    // with the previous item's title and Uri and the previous
                                    // transform. If either previous value is null, nothing is
                                    // added.
                                    this.activity.addImageLayerAt(layer.getViewId(), previous.title, uri, before);
                                }
                            }
                        } else {
                            this.activity.updateLayerTransform(layer, before);
                        }
                    } else {
                        this.activity.restoreImageLayer(imageState);
                    }
                } else {
                    this.activity.removeLayer(layer, false);
                }
            } else if (state instanceof LayerEditEvent.TextLayerEvent) {
                LayerEditEvent.TextLayerEvent textState = (LayerEditEvent.TextLayerEvent) state;
                int type = StateTypeMapper.toIndex(textState.action);
                EditorMenuItem layer = textState.item;
                if (type != 0) {
                    if (type != 1) {
                        if (type != 2) {
                            if (type == 3) {
                                EditorMenuTextItem previous = textState.previousItem;
                                if (previous != null) {
                                    // A text re-add needs only previousItem; the previous
                                    // transform is not used here.
                                    this.activity.addTextLayerAt(layer.getViewId(), previous.textStyle);
                                }
                            }
                        } else {
                            this.activity.updateLayerTransform(layer, textState.previousState);
                        }
                    } else {
                        this.activity.restoreTextLayer(textState);
                    }
                } else {
                    this.activity.removeLayer(layer, false);
                }
            } else if (state instanceof LayerEditEvent.ResizeEvent) {
                ResizeActivity.ResizeResult result = ((LayerEditEvent.ResizeEvent) state).event;
                // Undoing a resize goes back from the new ratio to the old with the opposite scale
                // mode: FILL becomes FIT, and any other value becomes FILL.
                String scaleMode = Intrinsics.areEqual(result.getType(), "FILL") ? "FIT" : "FILL";
                AspectRatio oldRatio = result.getOriginalAspectRatio();
                AspectRatio newRatio = result.getNewAspectRatio();
                // For example, undoing a FILL resize whose original ratio is A and new ratio is B
                // applies a FIT result built with B first and A second. A FIT resize would be
                // undone with FILL instead.
                this.activity.applyResize(new ResizeActivity.ResizeResult(newRatio, oldRatio, scaleMode));
            }
            // Buttons are refreshed only when an event was read. A null lastEdit still moves a
            // stack entry if one exists, but leaves the buttons untouched.
            this.activity.updateUndoRedoButtons();
        }
        return Unit.INSTANCE;
    }
}
