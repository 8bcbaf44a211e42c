/*
 * A no-argument callback whose action depends on caseIndex. Case 0 clears the view model's bottom
 * error. Any other value appends a location row to locationRows and logs an
 * "added_outlet_location" event tagged with the product source. All state lives in the view
 * model's flows.
 */
package com.garbenia.scanner.features.addproduct.shared

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsSource
import app.eventlogging.logEvent
import com.garbenia.scanner.features.addproduct.locations.AddProductLocationViewModel
import com.garbenia.scanner.features.addproduct.locations.BinLocation
import com.garbenia.scanner.features.addproduct.locations.BinLocationSubLevel
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update

class AddLocationAction(
  val viewModel: AddProductLocationViewModel,
  val caseIndex: Int,
) : Function0<Unit> {
  override fun invoke() {
    when (caseIndex) {
      0 -> viewModel.bottomErrorState.update { null }
      else -> with(viewModel) {
        locationRows.update { rows ->
          val defaultSubRows = listOf(1, 2, 3, 4).map {
            BinLocationSubLevel(null, "", it)
          }
          (rows + BinLocation(5, null, defaultSubRows)).toImmutableList()
        }
        analytics.logEvent(
          AnalyticsEvent(
            "added_outlet_location",
            "Location",
            mapOf(
              "source" to productSource.value.name,
            ),
            AnalyticsSource.SYSTEM,
          ),
        )
      }
    }
  }
}
