/*
 * Reacts to touch-exploration changes by switching whether a dropdown's end icon is exposed to
 * accessibility. On each change it reaches a DropdownDelegate through its owner and reads the
 * layout and the end icon view from it. It acts only when the layout exists, its edit text exists
 * and that field has no key listener.
 */
package accessibility;

import android.text.method.KeyListener;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textfield.b_2$g;

import androidx.core.view.ViewCompat;

import endicon.DropdownDelegate;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final ListenerOwner owner;

    public TouchExplorationListener(ListenerOwner owner) {
        this.owner = owner;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and hashCode both follow the owner, so two listeners wrapping equal owners
        // count as one in hash-based collections.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TouchExplorationListener)) {
            return false;
        }
        TouchExplorationListener touchExplorationListener = (TouchExplorationListener) obj;
        return this.owner.equals(touchExplorationListener.owner);
    }

    @Override
    public final int hashCode() {
        return this.owner.hashCode();
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        // The owner must be a b_2$g, or this cast throws ClassCastException.
        DropdownDelegate dropdownDelegate = ((b_2$g) this.owner).this$0;
        TextInputLayout textInputLayout = dropdownDelegate.textInputLayout;
        if (textInputLayout != null) {
            // The edit text must be an AutoCompleteTextView, or this cast fails.
            AutoCompleteTextView editText = (AutoCompleteTextView) textInputLayout.getEditText();
            if (editText != null) {
                KeyListener keyListener = editText.getKeyListener();
                // only a non-editable dropdown changes the end icon's accessibility
                if (keyListener == null) {
                    // The end icon is hidden from accessibility while touch exploration is on, and
                    // important again once it is off.
                    int importance = enabled ? View.IMPORTANT_FOR_ACCESSIBILITY_NO : View.IMPORTANT_FOR_ACCESSIBILITY_YES;
                    ViewCompat.setImportantForAccessibility(dropdownDelegate.endIconView, importance);
                }
            }
        }
    }
}
