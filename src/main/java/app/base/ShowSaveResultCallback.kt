package app.base

import ixvelio.app.valvotec.data.SaveImageResult

/**
 * Holds the result the save dialog was opened for.
 */
class ShowSaveResultCallback(val result: SaveImageResult?) : () -> Unit {
    /**
     * Invoking has no effect; the callback only carries the result.
     */
    override fun invoke() {}
}
