/*
 * Groups the camera and gallery callbacks offered when adding an image, as an ActionsHolder.
 */
package jalderel.form

import androidx.room.a_2
import com.garbenia.scanner.features.addproduct.shared.ImagePickerLauncher

data class AddNewImage(
    @JvmField val onCameraSelected: a_2,
    @JvmField val onGallerySelected: ImagePickerLauncher
) : ActionsHolder
