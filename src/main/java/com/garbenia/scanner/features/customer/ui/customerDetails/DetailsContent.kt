package com.garbenia.scanner.features.customer.ui.customerDetails

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garbenia.scanner.R
import com.garbenia.scanner.features.customer.data.model.Customer
import com.garbenia.scanner.features.sell.ui.salesHistory.SalesHistoryPlaceholder
import theme.Dimens

/**
 * The body under the customer details top bar: a spinner while the sale is read, the customer's
 * contact details and sales history once loaded, else a message with a way back.
 */
@Composable
fun DetailsContent(
    customerState: CustomerDetailsBase,
    onBackPressed: () -> Unit,
    salesHistoryState: SalesHistoryPlaceholder,
    onLoginRequested: () -> Unit,
    onViewHistoryClick: (Customer) -> Unit,
) {
    // The scaffold's content padding is not passed down, so the body keeps clear of the top bar.
    val modifier = Modifier.fillMaxSize().padding(top = 64.dp)
    when (customerState) {
        is LoadedCustomer -> Column(
            modifier = modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = Dimens.paddingMedium),
        ) {
            CustomerContactDetails(customerState.customer)
            SalesHistoryHeader(customerState.customer, onViewHistoryClick)
            SalesHistorySection(customerState.customer, salesHistoryState, onLoginRequested)
        }

        Loading -> Box(modifier) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }

        else -> Box(modifier) {
            io.ktor.util.pipeline.h_2.b(
                stringResource(R.string.customer_details_not_loaded_title),
                stringResource(R.string.customer_details_not_loaded_message),
                painterResource(R.drawable.ic_error),
                stringResource(R.string.customer_details_back),
                onBackPressed,
            )
        }
    }
}
