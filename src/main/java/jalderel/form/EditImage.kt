/*
 * Holds the two actions on an existing image: making it primary or deleting it.
 */
package jalderel.form

import com.garbenia.scanner.features.addproduct.shared.ImageSelectionAction

data class EditImage(
    @JvmField val onMakePrimaryImage: ImageSelectionAction,
    @JvmField val onDeleteImage: ImageSelectionAction
) : ActionsHolder
