/*
 * Dispatches one argument by caseIndex. Case 0 stores an EditImage in selectedLabel that pairs a
 * select-primary action with a remove action for the Uri. Other cases pass a SkuCode and
 * selectedLabel's value to the view model. Cases 4, 5 and else repeat the calls of 1, 2 and 3.
 */
package com.garbenia.scanner.features.addproduct.shared

import android.net.Uri
import androidx.compose.runtime.MutableState
import jalderel.form.EditImage
import skucode.SkuCode

class ImportFailureEffect(
  val viewModel: AddEditProductViewModel,
  val selectedLabel: MutableState<Any?>,
  val caseIndex: Int,
) : Function1<Any?, Unit> {
  override fun invoke(p1: Any?) {
    when (caseIndex) {
      0 -> {
        val uri = p1 as Uri
        selectedLabel.value = EditImage(
          ImageSelectionAction(viewModel, uri, 0),
          ImageSelectionAction(viewModel, uri, 1),
        )
      }
      // These casts throw unless selectedLabel holds a String, and case 0 replaces it with an
      // EditImage.
      1 -> viewModel.removeSku(p1 as SkuCode, selectedLabel.value as String)
      2 -> viewModel.replaceSku(p1 as SkuCode, selectedLabel.value as String)
      3 -> viewModel.checkSkuIsAvailable(p1 as SkuCode, selectedLabel.value as String)
      4 -> viewModel.removeSku(p1 as SkuCode, selectedLabel.value as String)
      5 -> viewModel.replaceSku(p1 as SkuCode, selectedLabel.value as String)
      else -> viewModel.checkSkuIsAvailable(p1 as SkuCode, selectedLabel.value as String)
    }
  }
}
