package com.garbenia.scanner.features.customer.ui.customerDetails

import androidx.compose.runtime.Composer
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import app.compose.invokeComposable
import com.garbenia.scanner.features.customer.data.model.Customer
import com.garbenia.scanner.features.sell.ui.salesHistory.SalesHistoryLoading
import com.garbenia.scanner.features.sell.ui.salesHistory.SalesHistoryPlaceholder

// The customer details' states and parts under the names compiled screen bodies use (sales history's
// DetailsContentLambda kind 3).

/** What the customer details show. */
typealias CustomerDetailsState = CustomerDetailsBase

/** The sale's customer is being read. */
typealias CustomerDetailsLoading = Loading

/** The customer has loaded. */
typealias CustomerDetailsLoaded = LoadedCustomer

/** The customer could not be read. */
typealias CustomerDetailsError = Error

/** Semantics of the customer details' parts; kind 1 marks the section header as a heading. */
class CustomerDetailsLambda(private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) = receiver.heading()
}

/** The customer details' parts in compiled shape. */
object CustomerDetailsContent {
    /** One labelled value. */
    @JvmStatic
    fun InfoRow(label: String, value: String?, composer: Composer?, changed: Int) =
        invokeComposable(composer) { CustomerDetailRow(label, value) }

    /** The customer's contact details. */
    @JvmStatic
    fun ContactInfo(customer: Customer, composer: Composer?, changed: Int) =
        invokeComposable(composer) { CustomerContactDetails(customer) }

    /** The sales history header; its view-all link hands the customer to onSelect. */
    @JvmStatic
    fun CustomerAttributes(customer: Customer, onSelect: (Any?) -> Unit, composer: Composer?, changed: Int) =
        invokeComposable(composer) { SalesHistoryHeader(customer, onSelect) }

    /** The customer's recent sales (their history while it loads); onLoginRequested signs in when it asks to. */
    @JvmStatic
    fun RecentSales(customer: Customer, salesHistoryState: Any?, onLoginRequested: () -> Unit, composer: Composer?, changed: Int) =
        invokeComposable(composer) {
            SalesHistorySection(customer, salesHistoryState as? SalesHistoryPlaceholder ?: SalesHistoryLoading, onLoginRequested)
        }
}
