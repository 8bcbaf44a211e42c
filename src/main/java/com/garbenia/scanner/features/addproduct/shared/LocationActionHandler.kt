/*
 * Case 0 passes an Int to onLocationDeleted. Any other case treats the argument as a LocationSpec
 * and makes it selectedLocation.
 */
package com.garbenia.scanner.features.addproduct.shared

import com.garbenia.scanner.features.addproduct.locations.AddProductLocationViewModel
import com.garbenia.scanner.features.addproduct.locations.LocationSpec
import kotlinx.coroutines.flow.update

class LocationActionHandler(
  val viewModel: AddProductLocationViewModel,
  val caseIndex: Int,
) : Function1<Any?, Unit> {

  override fun invoke(p1: Any?) {
    when (caseIndex) {
      0 -> with(viewModel) { onLocationDeleted(p1 as Int) }
      else -> {
        val state = p1 as LocationSpec
        viewModel.selectedLocation.update { state }
      }
    }
  }
}
