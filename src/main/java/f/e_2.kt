package f

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia

/** The photo picker's images-only media type (PickVisualMedia.ImageOnly) under its shrunk name. */
object e_2 {
    @JvmField
    val a: PickVisualMedia.VisualMediaType = PickVisualMedia.ImageOnly
}
