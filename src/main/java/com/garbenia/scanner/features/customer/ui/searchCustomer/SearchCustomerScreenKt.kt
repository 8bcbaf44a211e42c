/*
 * Builds the customer search screen. SearchCustomerScreen resolves the view model, collects its
 * uiState and queryState, and hands them with the callbacks to SearchCustomerContent. That content
 * passes everything to Z0.a as two composable lambdas: one wraps onBackPressed, and the other
 * carries the query, state, selection and add callbacks and a focus flag. CustomerRow draws one
 * customer and reports it when tapped. A selection goes through CustomerSelectionHandler, which
 * starts an update in the view model and then calls onCustomerSelected.
 */
@file:JvmName("SearchCustomerScreenKt")

package com.garbenia.scanner.features.customer.ui.searchCustomer

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mitenex.saleshistory.ui.filters.FiltersComposeLambda
import com.garbenia.scanner.R
import com.garbenia.scanner.features.customer.data.model.Customer
import app.ui.composables.ComposeLambda
import summary.CustomerSummary
import app.ui.theme.AppDimens
import util.Separator

@Composable
public fun SearchCustomerScreen(
    viewModel: SearchCustomerViewModel?,
    onBackPressed: () -> Unit,
    onCustomerSelected: () -> Unit,
    onAddNewCustomer: (String) -> Unit
) {
    // The routes pass null and take the view model of the current entry.
    val viewModel = viewModel ?: hiltViewModel<SearchCustomerViewModel>()
    // Both flows are collected only while the lifecycle is at least STARTED, so this state stops
    // updating while the screen is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val queryState by viewModel.queryState.collectAsStateWithLifecycle()

    SearchCustomerContent(
        onBackPressed = onBackPressed,
        onCustomerSelected = remember(viewModel, onCustomerSelected) {
            CustomerSelectionHandler(viewModel, onCustomerSelected)
        },
        onAddNewCustomer = onAddNewCustomer,
        onQueryChange = viewModel::applySearchTerm,
        uiState = uiState,
        queryState = queryState
    )
}

@Composable
public fun SearchCustomerContent(
    onBackPressed: () -> Unit,
    onCustomerSelected: (Customer) -> Unit,
    onAddNewCustomer: (String) -> Unit,
    onQueryChange: (String) -> Unit,
    uiState: SearchCustomerBase,
    queryState: String
) {
    // The focus flag is remembered here and handed to the lambda, so it survives recomposition but
    // resets to false when this content leaves composition.
    val isFocused = remember { mutableStateOf(false) }

    androidx.compose.material3.Z0.a(
        null,
        androidx.compose.runtime.internal.b_2.e(-27459912, ComposeLambda(onBackPressed, 7), currentComposer),
        null,
        null,
        null,
        0,
        0L,
        0L,
        null,
        androidx.compose.runtime.internal.b_2.e(
            1202604237,
            FiltersComposeLambda(onQueryChange, queryState, uiState, onCustomerSelected, onAddNewCustomer, isFocused, 3),
            currentComposer
        ),
        currentComposer,
        805306416,
        509
    )
}

@Composable
public fun CustomerRow(
    customer: Customer,
    onCustomerSelected: (Customer) -> Unit
) {
    Column(
        modifier = androidx.compose.foundation.layout.b_2.t(
            androidx.compose.foundation.l_2.c(Modifier, false, null, { onCustomerSelected(customer) }, 7),
            0.0F, AppDimens.contentSpacing, 0.0F, 0.0F, 13
        ),
        verticalArrangement = androidx.compose.foundation.layout.h_2.g(AppDimens.contentSpacing),
        horizontalAlignment = androidx.compose.ui.d_2.m
    ) {
        // A customer without a displayName shows the product_unknown_customer string instead.
        val name = customer.displayName
            ?: com.google.common.util.concurrent.c_2.C(currentComposer, R.string.product_unknown_customer)
        CustomerSummary(name, customer.customerGroup, customer.details)
        Separator()
    }
}
