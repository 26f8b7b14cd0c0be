/*
 * Loads each URI from the view model's imageUriFlow into the crop view asynchronously.
 */
package ixvelio.app.valvotec.screen.removebg.crop

class CropImageUriCollector(private val fragment: CropImageFragment) {

    suspend fun collect() {
        fragment.getViewModel().imageUriFlow.collect { uri ->
            fragment.binding!!.cropImageView.setImageUriAsync(uri)
        }
    }
}
