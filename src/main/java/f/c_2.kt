package f

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia

/** The photo picker's photos tab (PickVisualMedia.DefaultTab.PhotosTab) under its shrunk name. */
object c_2 {
    @JvmField
    val a: PickVisualMedia.DefaultTab = PickVisualMedia.DefaultTab.PhotosTab
}
