/*
 * Lets a span in text trigger an accessibility action: each click performs the stored action on
 * the stored node and passes a new bundle whose only entry is this span's id.
 */
package accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibilityClickableSpan extends ClickableSpan {
    public final int clickableSpanId;
    public final AccessibilityNodeInfoCompat nodeInfo;
    public final int action;

    public AccessibilityClickableSpan(int clickableSpanId, AccessibilityNodeInfoCompat nodeInfo, int action) {
        this.clickableSpanId = clickableSpanId;
        this.nodeInfo = nodeInfo;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.clickableSpanId);
        this.nodeInfo.performAction(this.action, bundle);
    }
}
