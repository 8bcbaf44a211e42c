/*
 * Renders the customer details screen: a contact section, and a sales history section whose
 * content depends on load and login state. CustomerDetailsRoute gets a CustomerDetailsViewModel,
 * collects its customer and sales history flows with lifecycle awareness, and hands the current
 * values to SalesHistoryContent. SalesHistoryContent wraps DetailsContent in a Scaffold with a
 * back-enabled header. The row, header and section composables below render the pieces, and they
 * reach the view model only through the callbacks passed down.
 */
@file:JvmName("CustomerDetailsScreensKt")

package com.garbenia.scanner.features.customer.ui.customerDetails

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mitenex.saleshistory.ui.SalesHistoryScreen
import com.mitenex.saleshistory.ui.filters.SelectedSalesFilters
import com.garbenia.scanner.R
import com.garbenia.scanner.features.customer.data.model.Customer
import com.garbenia.scanner.features.sell.ui.salesHistory.SalesHistoryLoaded
import com.garbenia.scanner.features.sell.ui.salesHistory.SalesHistoryLoading
import com.garbenia.scanner.features.sell.ui.salesHistory.SalesHistoryLoginRequired
import com.garbenia.scanner.features.sell.ui.salesHistory.SalesHistoryPlaceholder
import app.ui.components.ListDivider as SectionDivider
import errorstate.UnauthenticatedHistoryDialog
import kotlinx.coroutines.flow.asStateFlow
import salesfilters.FilterCustomer
import theme.Dimens
import typography.BodyText
import typography.HeaderText
import typography.LabelText
import java.util.Locale

@Composable
fun CustomerContactDetails(customer: Customer) {
    // uppercase uses the device's default locale, so the casing of the heading follows the user's
    // language rules rather than a fixed locale.
    HeaderText(
        stringResource(R.string.customer_details_contact_details).uppercase(Locale.getDefault()),
        modifier = Modifier
            .padding(top = Dimens.paddingMedium)
            .semantics { heading() }
            .fillMaxWidth(),
    )
    SectionDivider()
    // Each row hides itself when its value is null or empty, so a customer with only an email
    // shows a single row under the divider.
    CustomerDetailRow(stringResource(R.string.customer_details_email), customer.email)
    CustomerDetailRow(stringResource(R.string.customer_details_mobile), customer.mobile)
    CustomerDetailRow(
        stringResource(R.string.customer_details_phone).uppercase(Locale.getDefault()),
        customer.phone,
    )
}

/**
 * Takes plain state values and callbacks, with no view model, so everything it shows comes from
 * its parameters.
 */
@Composable
fun SalesHistoryContent(
    onBackPressed: () -> Unit,
    customerState: CustomerDetailsBase,
    salesHistoryState: SalesHistoryPlaceholder,
    onViewAllHistoryRequested: (Customer) -> Unit,
    onLoginRequested: () -> Unit
) {
    // The header's back arrow and DetailsContent both call the same onBackPressed callback.
    Scaffold(
        topBar = { ServicePageHeader(title = { Text(text = stringResource(R.string.customer_details_title)) }, onBackClick = onBackPressed) },
    ) { _ ->
        DetailsContent(
            customerState = customerState,
            onBackPressed = onBackPressed,
            salesHistoryState = salesHistoryState,
            onLoginRequested = onLoginRequested,
            onViewHistoryClick = onViewAllHistoryRequested
        )
    }
}

@Composable
fun CustomerDetailsRoute(
    onBackPressed: () -> Unit,
    viewModel: CustomerDetailsViewModel?,
    onViewAllHistoryRequested: (Customer) -> Unit,
    onLoginRequested: () -> Unit
) {
    // The routes pass null and take the view model of the current entry.
    val viewModel = viewModel ?: hiltViewModel<CustomerDetailsViewModel>()
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so no
    // updates are gathered while the screen is in the background.
    val customerState = viewModel.customerState.collectAsStateWithLifecycle()
    // asStateFlow gives a read-only view of the view model's MutableStateFlow before it is
    // collected.
    val salesHistoryState = viewModel.salesHistoryState.asStateFlow().collectAsStateWithLifecycle()
    // Keyed on viewModel and the callback, so the same lambda instance is reused across
    // recompositions until either one changes.
    val onViewHistoryClick: (Customer) -> Unit = remember(viewModel, onViewAllHistoryRequested) {
        { customer ->
            viewModel.logViewHistoryClick()
            onViewAllHistoryRequested(customer)
        }
    }

    SalesHistoryContent(
        onBackPressed = { onBackPressed() },
        customerState = customerState.value,
        salesHistoryState = salesHistoryState.value,
        onViewAllHistoryRequested = onViewHistoryClick,
        onLoginRequested = onLoginRequested
    )
}

/**
 * A label and value row, shown only when the value is not null or empty.
 */
@Composable
fun CustomerDetailRow(label: String, value: String?) {
    // Only null and "" are hidden; a value of " " is not empty, so it still shows as a row with
    // blank text.
    if (!value.isNullOrEmpty()) {
        // mergeDescendants makes accessibility services read the label and value together as one
        // item, for example "Email" followed by the address.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = true) {},
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            LabelText(label, modifier = Modifier.padding(end = Dimens.paddingMedium))
            BodyText(value)
        }
    }
}

@Composable
fun SalesHistoryHeader(
    customer: Customer,
    onViewAllHistoryRequested: (Customer) -> Unit,
) {
    // The merged semantics cover both the heading and the clickable "view all" label, so they are
    // announced as one item.
    Row(
        modifier = Modifier
            .semantics(mergeDescendants = true) {}
            .fillMaxWidth()
            .padding(top = Dimens.paddingMedium),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        HeaderText(
            stringResource(R.string.customer_details_sales_history).uppercase(Locale.getDefault()),
            modifier = Modifier.semantics { heading() },
        )
        LabelText(
            stringResource(R.string.customer_details_view_all),
            color = MaterialTheme.colorScheme.primary,
            modifier = Modifier
                .padding(start = Dimens.paddingMedium)
                .clickable { onViewAllHistoryRequested(customer) },
        )
    }
}

@Composable
fun SalesHistorySection(
    customer: Customer,
    salesHistoryState: SalesHistoryPlaceholder,
    onLoginRequested: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each branch renders one of the three known history states inside the same column.
        when (salesHistoryState) {
            is SalesHistoryLoaded -> {
                // Pre-selects the customer filter for the history list; when displayName is null,
                // the unknown-customer string is used as the name.
                val filters =
                    SelectedSalesFilters(
                        customer =
                            FilterCustomer(
                                customer.id,
                                customer.displayName ?: stringResource(
                                    R.string.content_description_customer_details_unknown_customer
                                ),
                                null,
                                customer.contactDisplayString
                            )
                    )
                // Paging data and event handling both come from the loaded state, so this branch
                // keeps no history state of its own.
                SalesHistoryScreen(
                    selectedFilters = filters,
                    salesHistoriesPage = salesHistoryState.salesHistories,
                    onEvent = salesHistoryState.onEvent,
                )
            }

            is SalesHistoryLoading -> {
                // The box fills the width so the spinner centres horizontally within the section.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                    )
                }
            }

            is SalesHistoryLoginRequired -> {
                // Shown in place of the history when login is required; its login action forwards
                // straight to onLoginRequested.
                UnauthenticatedHistoryDialog(
                    iconContentDescription = stringResource(
                        R.string.customer_details_history_authentication_required_content_description,
                    ),
                    icon = painterResource(R.drawable.ic_error),
                    message = stringResource(
                        R.string.customer_details_history_authentication_required_body,
                    ),
                    title = stringResource(
                        R.string.customer_details_history_authentication_required,
                    ),
                    onDismissRequest = {},
                    onLoginRequested = onLoginRequested,
                )
            }
        }
    }
}
