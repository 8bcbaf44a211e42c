/*
 * Routes the sell root screen to its next destination without drawing anything itself. The screen
 * collects the destination stream from SellRootViewModel and calls one of the two navigation
 * callbacks for each new value.
 */
package com.garbenia.scanner.features.sell.ui.sellRoot

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
fun SellRootScreen(
    sellRootViewModel: SellRootViewModel?,
    onNavToSellScreen: () -> Unit,
    onNavToRegisterSelection: () -> Unit
) {
    // A view model passed in by the caller is used first; only when it is null does Hilt supply
    // one.
    val sellRootViewModel: SellRootViewModel = sellRootViewModel ?: hiltViewModel()
    val sellingDestination by sellRootViewModel.sellingDestination.collectAsStateWithLifecycle(initialValue = null)
    // Runs once per destination change, so recomposing with the same destination does not navigate again.
    LaunchedEffect(sellingDestination) {
        when (sellingDestination) {
            SellRootPlaceholder.BottomNavDefaults -> onNavToSellScreen()
            SellRootPlaceholder.BarcodeNotFound -> onNavToRegisterSelection()
            // The initial value before the first emission, so nothing navigates until the view
            // model decides.
            null -> Unit
        }
    }
}
