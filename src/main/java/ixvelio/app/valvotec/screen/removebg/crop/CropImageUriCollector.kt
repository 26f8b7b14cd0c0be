package ixvelio.app.valvotec.screen.removebg.crop

class CropImageUriCollector(private val _fragment: CropImageFragment) {

    suspend fun collect() {
        // Every emitted URI is loaded into the crop view; the binding must be present while
        // collecting.
        _fragment.getViewModel().imageUriFlow.collect { uri ->
            _fragment.binding!!.cropImageView.setImageUriAsync(uri)
        }
    }
}
