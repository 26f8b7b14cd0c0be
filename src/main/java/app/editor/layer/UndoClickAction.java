package app.editor.layer;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.internal.ads.sf0;

import java.io.Serializable;
import java.util.Stack;

import app.editor.layer2.ImageSource;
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

/**
 * Reverts the latest history entry by applying the opposite of its recorded change.
 */
public final class UndoClickAction extends Lambda implements Function1 {
    public final LayerEditorActivity activity;

    public UndoClickAction(LayerEditorActivity $receiver) {
        this.activity = $receiver;
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        pa.a_2.a().a.b(null, "TEMPLATE_EDITOR_CLICK_UNDO", new Bundle(), false);
        sf0 history = this.activity.getViewModel().history;
        // The current state is read before the stacks move, so it is the entry being undone.
        CacheState state = (CacheState) history.a();
        // Move the latest state from the undo stack to the redo stack.
        Stack undoStack = (Stack) history.d;
        boolean hasUndo = !undoStack.isEmpty();
        Serializable redoStack = history.e;
        if (hasUndo) {
            ((Stack) redoStack).add(undoStack.pop());
        }
        ((Stack) redoStack).peek();
        if (state != null) {
            if (state instanceof CacheState.Background) {
                CacheState.Background backgroundState = (CacheState.Background) state;
                int type = StateTypeMapper.toIndex(backgroundState.type);
                LayerTransformInfo before = backgroundState.before;
                // For each layer type, 0 undoes an add by removing, 1 undoes a removal by
                // restoring, 2 restores the old transform and 3 restores the previous layer.
                if (type != 2) {
                    if (type == 3) {
                        EditorMenuBackgroundItem previous = backgroundState.previousLayer;
                        // Replacing a background needs both the previous layer and its old
                        // transform; if either is missing nothing is reverted.
                        if (previous != null && before != null) {
                            String color = previous.color;
                            Uri uri = previous.uri;
                            this.activity.setBackgroundLayer(new ImageSource(color, uri, before), false, true);
                        }
                    }
                } else {
                    this.activity.updateLayerTransform(backgroundState.layer, before);
                }
            } else if (state instanceof CacheState.Image) {
                CacheState.Image imageState = (CacheState.Image) state;
                int type = StateTypeMapper.toIndex(imageState.type);
                EditorMenuItem layer = imageState.layer;
                if (type != 0) {
                    if (type != 1) {
                        LayerTransformInfo before = imageState.before;
                        if (type != 2) {
                            if (type == 3) {
                                EditorMenuImageItem previous = imageState.previousLayer;
                                if (previous != null && before != null) {
                                    Uri uri = previous.uri;
                                    this.activity.replaceImageLayer(previous.original, previous.source, uri, before);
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
            } else if (state instanceof CacheState.Text) {
                CacheState.Text textState = (CacheState.Text) state;
                int type = StateTypeMapper.toIndex(textState.type);
                EditorMenuItem layer = textState.layer;
                if (type != 0) {
                    if (type != 1) {
                        if (type != 2) {
                            if (type == 3) {
                                EditorMenuTextItem previous = textState.previousLayer;
                                if (previous != null) {
                                    this.activity.replaceTextLayer(previous.text, previous.style);
                                }
                            }
                        } else {
                            this.activity.updateLayerTransform(layer, textState.before);
                        }
                    } else {
                        this.activity.restoreTextLayer(textState);
                    }
                } else {
                    this.activity.removeLayer(layer, false);
                }
            } else if (state instanceof CacheState.Resize) {
                ResizeActivity.ResizeResult result = ((CacheState.Resize) state).result;
                // Undoing a resize reapplies it with the opposite scale mode: FILL becomes FIT,
                // and any other value becomes FILL.
                String scaleMode = Intrinsics.areEqual(result.scaleMode, "FILL") ? "FIT" : "FILL";
                AspectRatio oldRatio = result.oldRatio;
                AspectRatio newRatio = result.newRatio;
                this.activity.applyResize(new ResizeActivity.ResizeResult(oldRatio, newRatio, scaleMode));
            }
            // Button states are refreshed only when a state was undone.
            this.activity.refreshUndoRedoState();
        }
        return Unit.INSTANCE;
    }
}
