package e

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia

/** androidx.activity's PickVisualMediaRequest builder under its shrunk name: a = the media type, b = the default tab. */
class j {
    @JvmField
    var a: PickVisualMedia.VisualMediaType = PickVisualMedia.ImageAndVideo

    @JvmField
    var b: PickVisualMedia.DefaultTab = PickVisualMedia.DefaultTab.PhotosTab

    fun build(): PickVisualMediaRequest = PickVisualMediaRequest.Builder().setMediaType(a).setDefaultTab(b).build()
}
