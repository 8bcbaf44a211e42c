/*
 * Shows a variant family's children, each with any adjustment kept for it, and hands a tapped
 * child and that adjustment to onChildSelected. Its data comes from the view model's flows, while
 * two local flags control the discard-changes and generic error dialogs. Both the system back
 * gesture and the top bar's back button ask before leaving whenever adjustments are pending. The
 * view model's outcome and one-shot events are turned into dialogs or into a call to
 * onInventoryAdjusted.
 */
@file:JvmName("AdjustInventoryVariantScreenKt")

package com.garbenia.scanner.features.inventory.variant

import com.garbenia.scanner.R
import dialogs.InfoDialog
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.garbenia.scanner.core.shared.util.IdleState
import com.garbenia.scanner.core.shared.util.observeConnectivity
import com.garbenia.scanner.features.inventory.ErrorUiState
import com.garbenia.scanner.features.inventory.LoadingUiState
import com.garbenia.scanner.features.inventory.data.InventoryUpdate
import components.IconTextItem
import app.ui.components.ListDivider as FullWidthDivider
import dialogs.ConfirmationDialog
import jalderel.form.InventoryAdjusted
import jalderel.form.UiError
import kotlinx.collections.immutable.ImmutableList
import app.ui.theme.AppDimens

@Composable
fun AdjustInventoryVariantScreen(
    viewModel: AdjustVariantInventoryViewModel,
    onBack: () -> Unit,
    onChildSelected: (VariantProductInformation, InventoryUpdate?) -> Unit,
    onLaunch: () -> Unit,
    onInventoryAdjusted: (String) -> Unit
) {
    // Each flow is collected only while the lifecycle is at least started, so the screen stops
    // taking updates while it is in the background.
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()
    val variants by viewModel.variantsState.collectAsStateWithLifecycle()
    val adjustments by viewModel.adjustmentsState.collectAsStateWithLifecycle()
    val outcome by viewModel.outcome.collectAsStateWithLifecycle()
    val isAdjusting by viewModel.isAdjusting.collectAsStateWithLifecycle()
    val eventState by viewModel.events.observeAsState()
    // The initial value is IdleState.INSTANCE, so the screen counts as offline until the first
    // connectivity value arrives.
    val connectivity by LocalContext.current.observeConnectivity()
        .collectAsStateWithLifecycle(initialValue = IdleState.INSTANCE)

    // Any value other than IdleState.INSTANCE counts as connected, and derivedStateOf makes
    // readers recompose only when this boolean flips, not on every connectivity value.
    val isConnected by remember { derivedStateOf { connectivity != IdleState.INSTANCE } }
    var showExitDialog by remember { mutableStateOf(false) }
    var showErrorDialog by remember { mutableStateOf(false) }

    // This reads the flow's current value rather than the collected snapshot, so the check uses
    // the adjustments as they are at the moment of the press.
    BackHandler {
        if (viewModel.adjustmentsState.value.isNotEmpty()) {
            showExitDialog = true
        } else {
            onBack()
        }
    }

    // Keyed on Unit, so onLaunch runs once when the screen enters composition and not again on
    // recomposition.
    LaunchedEffect(Unit) {
        onLaunch()
    }

    Scaffold(
        topBar = {
            AdjustInventoryVariantTopBar(
                viewModel = viewModel,
                viewState = viewState,
                adjustments = adjustments,
                isAdjusting = isAdjusting,
                isConnected = isConnected,
                onBack = {
                    if (adjustments.isNotEmpty()) {
                        showExitDialog = true
                    } else {
                        onBack()
                    }
                },
                onOffline = { showErrorDialog = true }
            )
        }
    ) { innerPadding ->
        LazyColumn(modifier = Modifier.padding(innerPadding)) {
            // An empty family shows only the empty message; otherwise the caption header comes
            // first, followed by one row per variant.
            if (variants.isEmpty()) {
                item(content = emptyItem)
            } else {
                item(content = headerItem)
                items(variants) { variant ->
                    VariantChoiceRow(variant, adjustments, onChildSelected)
                }
            }
        }
    }

    if (showExitDialog) {
        // The first callback only hides the dialog and stays on the screen; the second hides it
        // and then leaves through onBack.
        ConfirmationDialog(
            R.string.discard_changes_title,
            R.string.discard_changes_message,
            { showExitDialog = false },
            {
                showExitDialog = false
                onBack()
            }
        )
    }

    // Opened by the top bar's offline callback or by a UiError event, and both callbacks just
    // close it.
    if (showErrorDialog) {
        InfoDialog(
            stringResource(R.string.error_generic_title),
            stringResource(R.string.error_generic_message),
            stringResource(R.string.ok),
            { showErrorDialog = false },
            { showErrorDialog = false },
            painterResource(R.drawable.icon_warning_triangle)
        )
    }

    // A null outcome shows nothing, and each dialog callback clears the outcome, which removes the
    // dialog on the next recomposition.
    when (outcome) {
        null -> {}

        is LoadingUiState -> {
            val icon = painterResource(R.drawable.icon_warning_triangle)
            InfoDialog(
                stringResource(R.string.error_save_title),
                stringResource(R.string.error_connection_message),
                stringResource(R.string.action_dismiss),
                { viewModel.clearOutcome() },
                {
                    viewModel.clearOutcome()
                    onBack()
                },
                icon
            )
        }

        is ErrorUiState -> {
            val icon = painterResource(R.drawable.icon_warning_triangle)
            InfoDialog(
                stringResource(R.string.error_save_title),
                stringResource(R.string.error_connection_message),
                stringResource(R.string.action_try_again),
                { viewModel.clearOutcome() },
                { viewModel.clearOutcome() },
                icon
            )
        }
    }

    // Runs during composition: InventoryAdjusted passes its data to onInventoryAdjusted, UiError
    // opens the generic error dialog, and any other event, or none, does nothing.
    when (val event = eventState?.getContentIfNotHandled()) {
        is InventoryAdjusted -> {
            onInventoryAdjusted(event.data)
        }

        UiError -> {
            showErrorDialog = true
        }

        else -> {}
    }
}

/**
 * One tappable row for a family member, followed by a divider; here the variants parameter holds
 * the pending adjustments.
 */
@Composable
fun VariantChoiceRow(
    productInfo: VariantProductInformation,
    variants: ImmutableList<InventoryUpdate>,
    onSelect: (VariantProductInformation, InventoryUpdate?) -> Unit
) {
    // The lookup is remembered against the adjustments list, so it reruns only when that list
    // changes. find returns the first adjustment whose productId equals this variant's product id,
    // or null if none is kept. That value is what a tap passes to onSelect and what the quantity
    // slot shows.
    val selectedVariant = remember(variants) {
        mutableStateOf(variants.find { it.productId == productInfo.product.productId })
    }
    val info = productInfo.product

    Column(
        verticalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing),
        modifier = Modifier
    ) {
        // The title joins the product name and the display name, so "Shirt" and "Red" give "Shirt
        // / Red".
        IconTextItem(
            modifier = Modifier.clickable { onSelect(productInfo, selectedVariant.value) },
            text = listOf(info.productName, info.getDisplayName()).joinToString(" / "),
            null,
            false,
            true,
            { VariantLeadingIcon(productInfo) },
            { VariantQuantity(selectedVariant.value) },
            { VariantStock(productInfo) }
        )
        FullWidthDivider()
    }

}
