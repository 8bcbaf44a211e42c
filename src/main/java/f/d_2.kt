package f

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia

/** The photo picker's images-and-videos media type (PickVisualMedia.ImageAndVideo) under its shrunk name. */
object d_2 {
    @JvmField
    val a: PickVisualMedia.VisualMediaType = PickVisualMedia.ImageAndVideo
}
