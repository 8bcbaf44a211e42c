/*
 * Acts on one image Uri. Case 0 makes it the only primary image in imagesState. Other cases pass
 * it to removeImage.
 */
package com.garbenia.scanner.features.addproduct.shared

import android.net.Uri
import kotlinx.coroutines.flow.update

class ImageSelectionAction(
  val viewModel: AddEditProductViewModel,
  val uri: Uri,
  val caseIndex: Int,
) : Function0<Unit> {
  override fun invoke() {
    when (caseIndex) {
      0 -> viewModel.imagesState.update {
        val updatedImages = it.toMutableMap()
        // unselect current primary image and select the new one
        updatedImages
          .filterValues { image -> image.isPrimaryImage }
          .forEach { (uri, image) ->
            updatedImages[uri] = image.copy(isPrimaryImage = false)
          }
        // The !! throws if uri is not a key in the map, so case 0 needs a Uri that imagesState
        // already holds.
        val clickedImage = updatedImages[uri]!!
        updatedImages[uri] = clickedImage.copy(isPrimaryImage = true)
        updatedImages.toMap()
      }
      else -> viewModel.removeImage(uri)
    }
  }
}
