package ixvelio.app.valvotec.screen.editor.resize

import android.os.Bundle
import app.saveimage.CustomSizeDialogFragment

/**
 * Where the resize screen leads.
 */
object Navigation {
    /**
     * Asks for a custom canvas size; the size entered is applied to the resize screen and
     * remembered for the next time.
     */
    fun navigateResizeCustom(activity: ResizeActivity, requestCode: Int) {
        CustomSizeDialogFragment().apply {
            // The cast checks only that the value is a Function2. Wrong argument types show up
            // only when the listener is called.
            @Suppress("UNCHECKED_CAST")
            onApplyListener = CustomSizeSaver(activity) as Function2<Int, Int, Unit>
            // Fragment arguments are kept when the dialog is re-created, so the request code is
            // kept too.
            arguments = Bundle().apply { putInt("request_code", requestCode) }
        }.show(activity.supportFragmentManager, "CustomSizeDialogFragment")
    }
}
