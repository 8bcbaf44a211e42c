/*
 * Composable body for a row of the product app bar that draws a save ActionButton, in two variants
 * chosen by caseIndex. Each variant reads the save label and canSave, and derives a progress flag
 * from loadState. It then keeps its click handler in the Composer's remembered slot, so the
 * handler is rebuilt only when its keys change. Case 0 builds the handler with DispatchFunction0
 * from the view model and the load, product and error states. The other case builds it with a_2
 * and no loadState.
 */
package com.garbenia.scanner.features.addproduct.shared

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.room.a_2
import app.actions.DispatchFunction0
import app.ui3.CameraUiHelpers
import jalderel.form.AddProduct
import jalderel.form.EditProduct
import com.google.common.util.concurrent.c_2
import com.garbenia.scanner.R

class ProductAppBarContent(
  val viewModel: AddEditProductViewModel,
  val loadState: MutableState<*>,
  val productState: State<*>,
  val errorState: MutableState<*>,
  val caseIndex: Int,
) : Function3<RowScope, Composer, Int, Unit> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
    when (caseIndex) {
      0 -> {
        // Skips recomposition when the inputs are unchanged
        if ((p3 and 0x11) == 16 && p2.skipping) {
          p2.skipToGroupEnd()
        } else {
          val saveLabel = c_2.C(p2, R.string.product_details_save)
          val canSave = viewModel.canSave()
          // An AddProduct that is loading shows progress. An AddProduct that is not loading falls
          // through to the EditProduct check, which is false for it, so progress stays off.
          val showProgress = when (loadState.value) {
            is AddProduct -> if ((loadState.value as AddProduct).isLoading) {
              true
            } else {
              (loadState.value as? EditProduct)?.isLoading == true
            }
            else -> (loadState.value as? EditProduct)?.isLoading == true
          }
          p2.startReplaceGroup(-1224400529)
          // The handler captures loadState, so either a change to that state or a new view model
          // instance rebuilds it. Otherwise the remembered one is reused.
          val invalid = p2.changed(loadState) or p2.changedInstance(viewModel)
          var onSave = p2.rememberedValue()
          if (invalid || onSave == Composer.Empty) {
            onSave = DispatchFunction0(5, viewModel, productState, loadState, errorState)
            p2.updateRememberedValue(onSave)
          }
          p2.endReplaceGroup()
          CameraUiHelpers.ActionButton(
            onSave as () -> Unit,
            saveLabel,
            null,
            canSave,
            showProgress,
            p2,
            0,
            36,
          )
        }
      }
      else -> {
        if ((p3 and 0x11) == 16 && p2.skipping) {
          p2.skipToGroupEnd()
        } else {
          val saveLabel = c_2.C(p2, R.string.product_details_save)
          val canSave = viewModel.canSave()
          // Only a loading EditProduct shows progress here. Any other state, AddProduct included,
          // leaves it off.
          val showProgress = when (loadState.value) {
            is EditProduct -> (loadState.value as EditProduct).isLoading
            else -> false
          }
          p2.startReplaceGroup(-1746271574)
          // Only a new view model instance invalidates the remembered handler in this variant.
          val invalid = p2.changedInstance(viewModel)
          var onSave = p2.rememberedValue()
          if (invalid || onSave == Composer.Empty) {
            onSave = a_2(viewModel, 16, productState, errorState)
            p2.updateRememberedValue(onSave)
          }
          p2.endReplaceGroup()
          CameraUiHelpers.ActionButton(
            onSave as () -> Unit,
            saveLabel,
            null,
            canSave,
            showProgress,
            p2,
            0,
            36,
          )
        }
      }
    }
  }
}
