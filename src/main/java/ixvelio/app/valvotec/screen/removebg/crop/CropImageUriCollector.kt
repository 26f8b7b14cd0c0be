package ixvelio.app.valvotec.screen.removebg.crop

import com.google.android.gms.internal.ads.is0

class CropImageUriCollector(private val _fragment: CropImageFragment) {

    suspend fun collect() {
        // Every emitted URI is loaded into the crop view; the binding must be present while
        // collecting.
        is0.f(_fragment.getViewModel().imageUriFlow) { uri ->
            _fragment.binding!!.cropImageView.setImageUriAsync(uri)
        }
    }
}
