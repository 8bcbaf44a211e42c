/*
 * A one-argument callback whose kind selects the action. Kind 0 stores the chosen Outlet on the
 * location view model and passes the location-input route to navigator.d with a LambdaDispatcher.
 * Any other kind writes the chosen OutletLocation into the view model's outletLocation flow and
 * passes the same route to r_2.f. The argument is cast per kind, so a mismatched type throws
 * ClassCastException.
 */
package com.garbenia.scanner.features.addproduct.shared

import app.navigation.Screen
import com.mitenex.saleshistory.ui.LambdaDispatcher
import com.garbenia.scanner.features.addproduct.locations.AddProductLocationViewModel
import com.garbenia.scanner.features.addproduct.locations.OutletLocation
import kotlinx.coroutines.flow.update
import com.garbenia.scanner.features.outlets.data.local.model.Outlet
import v1.I_2
import v1.r_2

class LocationSelectHandler(
    val locationViewModel: AddProductLocationViewModel,
    val navigator: I_2,
    /** Selects which body invoke() runs. */
    val kind: Int,
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                locationViewModel.setOutlet(p1 as Outlet)
                navigator.d(Screen.locationInput.route as String, LambdaDispatcher(18))
            }

            else -> {
                val location = p1 as OutletLocation
                locationViewModel.outletLocation.update { location }
                r_2.f(navigator, Screen.locationInput.route as String, null, 6)
            }
        }
    }
}
