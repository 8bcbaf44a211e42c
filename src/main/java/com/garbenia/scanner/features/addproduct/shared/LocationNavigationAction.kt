package com.garbenia.scanner.features.addproduct.shared

import app.navigation.AddEditProductsRoute
import com.garbenia.scanner.features.addproduct.locations.AddProductLocationViewModel
import screen.ScreenCloser
import androidx.navigation.NavController

/**
 * The bin-location input's navigation (app.navigation.routes.ComposeScreenLambda kind 1): kind 0 goes back one
 * step (to the outlet choice), any other kind closes the input and returns to the product form, past the outlet
 * choice. As a [ScreenCloser] it is what the confirm and discard actions close with.
 */
class LocationNavigationAction(
    val viewModel: AddProductLocationViewModel,
    val navController: NavController,
    val kind: Int,
) : Function0<Unit>, ScreenCloser {
    override fun invoke() {
        when (kind) {
            0 -> navController.popBackStack()
            else -> navController.popBackStack(AddEditProductsRoute.instance.route, false)
        }
    }

    override fun close() = invoke()
}
