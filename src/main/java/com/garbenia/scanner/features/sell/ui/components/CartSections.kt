/*
 * Two public composables that pass their arguments unchanged and in the same order to
 * SelectedCustomer and PaySection.
 */
package com.garbenia.scanner.features.sell.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garbenia.scanner.features.sell.ui.SaleLine
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState

/** The cart's names for its customer block and its pay section. */
@Composable
fun CustomerDetails(
    modifier: Modifier = Modifier,
    customer: com.garbenia.scanner.features.customer.data.model.Customer,
    onSelectedCustomerPressed: () -> Unit,
    onRemoveCustomerFromSale: () -> Unit,
) = SelectedCustomer(modifier, customer, onSelectedCustomerPressed, onRemoveCustomerFromSale)

/**
 * The opt-in is required because PermissionState comes from the accompanist permissions API, which
 * is marked experimental.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun PanelBox(onPayPressed: () -> Unit, paymentButtonState: SaleLine, permissionState: PermissionState) =
    PaySection(onPayPressed, paymentButtonState, permissionState)
