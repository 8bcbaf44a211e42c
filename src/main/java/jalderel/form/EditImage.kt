package jalderel.form

import com.garbenia.scanner.features.addproduct.shared.ImageSelectionAction

/**
 * Actions on an existing image: make it the primary image, or delete it.
 */
data class EditImage(
    val onMakePrimaryImage: ImageSelectionAction,
    val onDeleteImage: ImageSelectionAction
) : ActionsHolder
