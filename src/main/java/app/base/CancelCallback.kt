package app.base

import app.saveimage.SaveImageDialog

/**
 * Close of the save dialog (close button or back): closes the given dialog if it is still open,
 * then runs onDone.
 */
class CancelCallback(
    private val dialog: SaveImageDialog?,
    private val onDone: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        // Allowing state loss, so closing after the activity saved its state does not throw.
        dialog?.dismissAllowingStateLoss()
        onDone?.invoke()
    }
}
