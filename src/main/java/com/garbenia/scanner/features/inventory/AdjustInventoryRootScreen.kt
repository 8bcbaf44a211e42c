/*
 * Hosts the inventory adjustment flow as a nested navigation graph. It resolves the three view
 * models, runs one-time setup and, for an edit, preloads the outlet and variant product. The
 * outlet selection state then picks the start route and the outlet the forms use. The graph
 * builder registers the outlet selection, variant selection, variant adjustment, single adjustment
 * and confirmation routes, and wires each to the shared view models and the caller's callbacks.
 */
package com.garbenia.scanner.features.inventory

import adjustment.AdjustmentResult
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.garbenia.scanner.core.navigation.parameters.AddEditNavParams
import com.garbenia.scanner.features.inventory.outlet.OutletSelectionViewModel
import com.garbenia.scanner.features.inventory.outlet.SelectedOutletState
import com.garbenia.scanner.features.inventory.variant.AdjustVariantInventoryViewModel
import app.navigation.OutletSelectionRoute2

@Composable
internal fun AdjustInventoryRootScreen(
    viewModel: AdjustInventoryViewModel?,
    variantViewModel: AdjustVariantInventoryViewModel?,
    outletViewModel: OutletSelectionViewModel?,
    navParams: AddEditNavParams,
    onInventoryAdjusted: (AdjustmentResult) -> Unit,
    onCancel: () -> Unit,
) {
    // The NavHost passes no view models: they come from the destination's entry.
    val viewModel = viewModel ?: hiltViewModel()
    val variantViewModel = variantViewModel ?: hiltViewModel()
    val outletViewModel = outletViewModel ?: hiltViewModel()
    // Keyed on Unit, so this runs once while the screen stays in composition; setup runs before
    // the entry point is set and before edit data loads.
    LaunchedEffect(Unit) {
        adjustInventoryRootSetup(outletViewModel, navParams, viewModel, variantViewModel)
        outletViewModel.setEntryPoint(OutletSelectionEntryPoint.INVENTORY_ADJUSTMENT)
        when (val params = navParams) {
            is AddEditNavParams.Edit -> {
                // Only Edit params preload: the outlet becomes the selected item and the variant
                // product is loaded by id, while other params leave both untouched.
                viewModel.setSelectedItem(params.outlet)
                variantViewModel.loadVariantProduct(params.id)
            }
            else -> {}
        }
    }

    val adjustmentNavController = rememberNavController()
    val outletUiState = outletViewModel.uiState.collectAsStateWithLifecycle()
    // Any state other than SelectedOutletState leaves selectedOutlet null, so the graph starts at
    // the outlet selection route.
    val selectedOutlet = outletUiState.value as? SelectedOutletState
    val startDestination = selectedOutlet?.navRoute ?: OutletSelectionRoute2.route.path as String
    // The outlet the selection settled on is the one the forms adjust stock at.
    LaunchedEffect(selectedOutlet) {
        // A null selection is ignored, so the outlet set earlier, such as an edit's, stays in
        // place.
        selectedOutlet?.let { viewModel.setSelectedItem(it.selectedOutlet) }
    }

    // Keyed on the outlet state, startDestination and the callbacks, so a new outlet selection produces a new
    // builder.
    val navBuilder = remember(
        outletUiState.value,
        viewModel,
        variantViewModel,
        adjustmentNavController,
        startDestination,
        onInventoryAdjusted,
        onCancel,
    ) {
        { builder: NavGraphBuilder ->
            val currentOutletState = outletUiState.value
            // The outlet state is read when NavHost invokes the builder, and its
            // selectedOutletName is handed to the variant adjustment route.
            currentOutletState.registerOutletSelectionRouteAsInventoryAdjustment(
                builder = builder,
                viewModel = viewModel,
                navController = adjustmentNavController,
                onCancel = onCancel,
            )
            variantViewModel.registerVariantSelectionRoute(
                builder = builder,
                navController = adjustmentNavController,
            )
            variantViewModel.registerAdjustVariantInventoryRoute(
                builder = builder,
                viewModel = viewModel,
                outletName = currentOutletState.selectedOutletName,
                navController = adjustmentNavController,
                onCancel = onCancel,
            )
            viewModel.registerAdjustSingleInventoryRoute(
                builder = builder,
                navController = adjustmentNavController,
            )
            // The confirmation route gets startDestination, and returning to search ends the flow
            // through onCancel, like the other cancel paths.
            viewModel.registerInventoryConfirmationRoute(
                builder = builder,
                startDestination = startDestination,
                onInventoryAdjusted = onInventoryAdjusted,
                onReturnToSearch = { onCancel() },
            )
        }
    }

    // Every transition is None, so screens in this nested host swap without animation.
    NavHost(
        navController = adjustmentNavController,
        startDestination = startDestination,
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
        popEnterTransition = { EnterTransition.None },
        popExitTransition = { ExitTransition.None },
        builder = navBuilder,
    )
}
