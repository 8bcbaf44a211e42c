package com.garbenia.scanner.features.inventory

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.navigation.AdjustStandardProductRoute
import app.navigation.AdjustVariantChildRoute
import app.navigation.AdjustVariantFamilyRoute
import app.navigation.OutletSelectionRoute2
import com.garbenia.scanner.LightboxProductType
import com.garbenia.scanner.R
import com.garbenia.scanner.core.navigation.parameters.AddEditNavParams
import com.garbenia.scanner.features.inventory.data.InventoryAdjustment
import jalderel.form.InventoryAdjusted
import com.garbenia.scanner.features.inventory.outlet.OutletRecord
import com.garbenia.scanner.features.inventory.outlet.SelectedOutletState
import com.garbenia.scanner.features.inventory.outlet.UnselectedState
import com.garbenia.scanner.features.inventory.variant.AdjustInventoryVariantScreen
import com.garbenia.scanner.features.inventory.variant.AdjustVariantInventoryViewModel
import com.garbenia.scanner.features.outlets.data.local.model.Outlet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.update
import theme.Spacing
import topbar.CommonTopAppBar
import typography.BodyText

/*
 * The destinations of the inventory adjustment's own navigation (AdjustInventoryRootScreen): the outlet choice, a
 * standard product's form, a variant family's list and the form of one of its variants, and the confirmation.
 */

private const val CONFIRMATION_ROUTE = "inventory_adjust_confirmation/{name}"

private fun confirmationRoute(name: String) = "inventory_adjust_confirmation/" + Uri.encode(name)

/** The name of the outlet the adjustment is for, once one is chosen. */
internal val OutletRecord.selectedOutletName: String?
    get() = (this as? SelectedOutletState)?.selectedOutlet?.name

/** The edit params carry no outlet: the adjustment starts without one and takes the outlet selection's. */
internal val AddEditNavParams.Edit.outlet: Outlet?
    get() = null

/** The product the adjustment is for. */
internal val AddEditNavParams.Edit.id: String
    get() = when (this) {
        is AddEditNavParams.Edit.Standard -> productId
        is AddEditNavParams.Edit.Variant -> productId
    }

/**
 * Starts the family's list afresh for [productId]: the variants, their kept adjustments and the chosen variant are
 * cleared, so the list loads the family's variants at the selected outlet again.
 */
internal fun AdjustVariantInventoryViewModel.loadVariantProduct(productId: String) {
    if ((navParams.value as? AddEditNavParams.Edit)?.id == productId && variantsState.value.isNotEmpty()) return
    variantsState.update { persistentListOf() }
    adjustmentsState.update { persistentListOf() }
    selectedVariant.update { null }
}

/**
 * The outlet choice: the outlets the user may adjust stock at; choosing one opens the product's form ([navRoute] of
 * the selection). Back leaves the adjustment ([onCancel]).
 */
internal fun OutletRecord.registerOutletSelectionRouteAsInventoryAdjustment(
    builder: NavGraphBuilder,
    viewModel: AdjustInventoryViewModel,
    navController: NavHostController,
    onCancel: () -> Unit,
) {
    val state = this
    builder.composable(OutletSelectionRoute2.route.path) {
        BackHandler { onCancel() }
        Scaffold(topBar = { CommonTopAppBar(stringResource(R.string.inventory_outlet_select_title), onBack = onCancel) }) { padding ->
            if (state is UnselectedState) {
                LazyColumn(Modifier.padding(padding)) {
                    item { BodyText(stringResource(R.string.inventory_outlets_header), bold = true, modifier = Modifier.padding(Spacing.medium)) }
                    items(state.authorisedOutlets) { outlet ->
                        BodyText(
                            outlet.name,
                            modifier = Modifier.fillMaxWidth().clickable {
                                viewModel.setSelectedItem(outlet)
                                navController.navigate(state.navRoute)
                            }.padding(Spacing.medium),
                        )
                    }
                }
            } else {
                Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            }
        }
    }
}

/**
 * A standard product's form at the chosen outlet; once adjusted it goes on to the confirmation.
 */
internal fun AdjustInventoryViewModel.registerAdjustSingleInventoryRoute(
    builder: NavGraphBuilder,
    navController: NavHostController,
) {
    val viewModel = this
    builder.composable(AdjustStandardProductRoute.instance.path) {
        val outlet by viewModel.selectedItemFlow.collectAsStateWithLifecycle()
        outlet?.let {
            AdjustInventoryStandardScreen(
                viewModel = viewModel,
                onBack = { navController.popBackStack() },
                entryPoint = LightboxProductType.STANDARD_PRODUCT_TYPE,
                outlet = it,
                onInventoryAdjusted = { adjusted -> navController.navigate(confirmationRoute(adjusted.name)) },
            )
        }
    }
}

/**
 * A variant family's list at the chosen outlet. Back returns to the outlet choice when the flow began there, else
 * leaves the adjustment; choosing a variant opens its form; once the kept adjustments are sent the confirmation
 * follows.
 */
internal fun AdjustVariantInventoryViewModel.registerAdjustVariantInventoryRoute(
    builder: NavGraphBuilder,
    viewModel: AdjustInventoryViewModel,
    @Suppress("UNUSED_PARAMETER") outletName: String?,
    navController: NavHostController,
    onCancel: () -> Unit,
) {
    val variantViewModel = this
    builder.composable(AdjustVariantFamilyRoute.route.path) {
        AdjustInventoryVariantScreen(
            viewModel = variantViewModel,
            onBack = {
                if (navController.previousBackStackEntry != null) {
                    variantViewModel.variantsState.update { persistentListOf() }
                    variantViewModel.selectedVariant.update { null }
                    variantViewModel.adjustmentsState.update { persistentListOf() }
                    navController.popBackStack()
                } else {
                    onCancel()
                }
            },
            onChildSelected = { variant, update ->
                variantViewModel.selectedVariant.update { variant to update }
                navController.navigate(AdjustVariantChildRoute.route.path)
            },
            onLaunch = { variantViewModel.selectedOutlet.update { viewModel.selectedItemFlow.value } },
            onInventoryAdjusted = { name -> navController.navigate(confirmationRoute(name)) },
        )
    }
}

/**
 * The form of the variant chosen from the family list. Its view model belongs to the family's entry; saving keeps
 * the adjustment for the family (the inventory data store) and returns to the list.
 */
internal fun AdjustVariantInventoryViewModel.registerVariantSelectionRoute(
    builder: NavGraphBuilder,
    navController: NavHostController,
) {
    val variantViewModel = this
    builder.composable(AdjustVariantChildRoute.route.path) {
        val familyEntry = remember(it) { navController.getBackStackEntry(AdjustVariantFamilyRoute.route.path) }
        val childViewModel = hiltViewModel<AdjustInventoryViewModel>(familyEntry)
        val selected by variantViewModel.selectedVariant.collectAsStateWithLifecycle()
        val outlet by variantViewModel.selectedOutlet.collectAsStateWithLifecycle()
        LaunchedEffect(selected, outlet) {
            val (variant, update) = selected ?: return@LaunchedEffect
            childViewModel.setSelectedItem(outlet)
            childViewModel.adjustmentStateFlow.update {
                AdjustableProduct(
                    productInfo = variant.productInfo,
                    adjustment = update?.let { kept ->
                        InventoryAdjustment(
                            existingQuantity = kept.existingQuantity,
                            adjustmentQuantity = kept.adjustmentQuantity,
                            adjustmentReason = kept.adjustmentReason,
                        )
                    } ?: variant.initialAdjustment,
                    shouldLoadProduct = false,
                )
            }
        }
        outlet?.let { current ->
            AdjustInventoryStandardScreen(
                viewModel = childViewModel,
                onBack = {
                    variantViewModel.selectedVariant.update { null }
                    navController.popBackStack()
                },
                entryPoint = LightboxProductType.VARIANT_PRODUCT_TYPE,
                outlet = current,
                onInventoryAdjusted = {
                    variantViewModel.selectedVariant.update { null }
                    navController.popBackStack()
                },
            )
        }
    }
}

/**
 * The end of the adjustment: the adjusted product's name; Done hands it back ([onInventoryAdjusted]), back returns
 * to the search ([onReturnToSearch]).
 */
internal fun AdjustInventoryViewModel.registerInventoryConfirmationRoute(
    builder: NavGraphBuilder,
    @Suppress("UNUSED_PARAMETER") startDestination: String,
    onInventoryAdjusted: (String) -> Unit,
    onReturnToSearch: () -> Unit,
) {
    builder.composable(CONFIRMATION_ROUTE) { entry ->
        val name = entry.arguments?.getString("name").orEmpty()
        BackHandler { onReturnToSearch() }
        Column(
            Modifier.fillMaxSize().padding(Spacing.medium),
            verticalArrangement = Arrangement.spacedBy(Spacing.medium, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BodyText(stringResource(R.string.inventory_adjusted_message, name))
            Button(onClick = { onInventoryAdjusted(name) }) { Text(stringResource(R.string.ok)) }
        }
    }
}
