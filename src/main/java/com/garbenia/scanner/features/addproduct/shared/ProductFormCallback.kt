/*
 * Routes form input to the view model by caseIndex. Case 0 uploads the output of a successful
 * crop. Case 1 updates pricing. Any other case writes a String into the form's product
 * description.
 */
package com.garbenia.scanner.features.addproduct.shared

import jalderel.form.PricingInput
import com.canhub.cropper.CropImageView
import com.canhub.cropper.b
import com.canhub.cropper.c

class ProductFormCallback(
  val viewModel: AddEditProductViewModel,
  val caseIndex: Int,
) : Function1<Any?, Unit> {
  override fun invoke(p1: Any?) {
    when (caseIndex) {
      0 -> {
        val result = p1 as CropImageView.CropResult
        // Only a crop without error and with an output uri is uploaded
        if (result.c == null) {
          val uri = result.b
          if (uri != null) {
            viewModel.uploadImage(uri)
          }
        }
      }
      1 -> viewModel.updatePricing(p1 as PricingInput)
      else -> {
        val formState = viewModel.formState
        // copy keeps every other form field and replaces only the description before the new state
        // is assigned.
        formState.value = formState.value.copy(productDescription = p1 as String)
      }
    }
  }
}
