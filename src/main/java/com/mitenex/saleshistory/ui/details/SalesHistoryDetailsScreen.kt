package com.mitenex.saleshistory.ui.details

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import components.TopBar
import sale.Loaded

/**
 * The sales history details route (app.navigation.routes.RouteComposables kind 1 calls it as detailsScreen): a top
 * bar with back and, when the sale has a referenced sale or changes, the actions icon that opens the action sheet,
 * over the details body of DetailsContentLambda kind 0 on the view model's state. The sheet opens the referenced
 * sale ([onOpenSale] with its id) or the sale's changes ([onOpenChanges]). The error view's retry loads the sale again.
 */
@Composable
internal fun SalesHistoryDetailsScreen(
    onBackPressed: () -> Unit,
    onOpenSale: (String) -> Unit,
    onOpenChanges: () -> Unit,
    viewModel: SalesHistoryDetailsViewModel,
) {
    // The body reads the state as a MutableState (b0_2).
    val state = remember(viewModel) { mutableStateOf(viewModel.uiState.value) }
    LaunchedEffect(viewModel) { viewModel.uiState.collect { state.value = it } }
    val showSheet = remember { mutableStateOf(false) }
    val loaded = state.value as? Loaded
    Scaffold(topBar = {
        TopBar(title = loaded?.saleDetails?.invoiceNumber, onBack = onBackPressed, actions = {
            if (loaded?.sale?.canShowActions == true) {
                IconButton(onClick = { showSheet.value = true }) { Icon(Icons.Filled.MoreVert, contentDescription = null) }
            }
        })
    }) { padding ->
        DetailsContentLambda(
            { viewModel.viewModelScope.launch { viewModel.loadSale(viewModel.saleId, viewModel.networkingClient) } },
            state,
            showSheet,
            { showSheet.value = false; onOpenChanges() },
            { reference: Any? -> showSheet.value = false; onOpenSale(reference as String) },
        ).invoke(padding, currentComposer, 0)
    }
}
