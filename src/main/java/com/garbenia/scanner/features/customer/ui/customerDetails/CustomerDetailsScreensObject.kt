package com.garbenia.scanner.features.customer.ui.customerDetails

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import app.compose.invokeComposable
import com.garbenia.scanner.features.customer.data.model.Customer
import com.garbenia.scanner.features.sell.ui.salesHistory.SalesHistoryLoading
import com.garbenia.scanner.features.sell.ui.salesHistory.SalesHistoryPlaceholder

/**
 * The customer details screen's composables as compiled-shape code calls them (composer in hand): Kotlin sees this
 * object, Java the same static methods (the file CustomerDetailsScreens.kt's own facade is CustomerDetailsScreensKt).
 */
object CustomerDetailsScreens {
    /** The customer details route (the NavHost's destination): a null view model comes from Hilt. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun CustomerDetailsRoute(
        onBackPressed: Function0<*>,
        viewModel: CustomerDetailsViewModel?,
        onViewAllHistoryRequested: Function1<*, *>,
        onLoginRequested: Function0<*>,
        composer: Composer?,
        changed: Int,
    ) = invokeComposable(composer) {
        com.garbenia.scanner.features.customer.ui.customerDetails.CustomerDetailsRoute(
            { onBackPressed() },
            viewModel,
            onViewAllHistoryRequested as (Customer) -> Unit,
            { onLoginRequested() },
        )
    }

    /** The sales history heading with its "view all" action, which hands the customer to [onViewAllHistoryRequested]. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun CustomerActions(customer: Customer, onViewAllHistoryRequested: Function1<*, *>, composer: Composer?, changed: Int) =
        invokeComposable(composer) { SalesHistoryHeader(customer, onViewAllHistoryRequested as (Customer) -> Unit) }

    /** The customer's contact details over their recent sales (a null history state shows it loading). */
    @JvmStatic
    fun CustomerDetails(customer: Customer?, salesHistoryState: SalesHistoryPlaceholder?, onLoginRequested: Function0<*>?, composer: Composer?, changed: Int) =
        invokeComposable(composer) {
            if (customer != null) {
                Column {
                    CustomerContactDetails(customer)
                    SalesHistorySection(customer, salesHistoryState ?: SalesHistoryLoading) { onLoginRequested?.invoke() }
                }
            }
        }

    /** A contact detail row (CustomerDetailRow) as the restart lambda app.actions.SectionContentLambda calls it. */
    @JvmStatic
    fun ContactRow(label: String, value: String?, composer: Composer?, changed: Int) =
        invokeComposable(composer) { CustomerDetailRow(label, value) }
}
