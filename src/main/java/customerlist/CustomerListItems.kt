package customerlist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import com.garbenia.scanner.features.customer.data.model.Customer
import com.garbenia.scanner.features.customer.ui.searchCustomer.ActionSuccessState
import com.garbenia.scanner.features.customer.ui.searchCustomer.ClearedState
import com.garbenia.scanner.features.customer.ui.searchCustomer.CustomerSearchPrompt
import com.garbenia.scanner.features.customer.ui.searchCustomer.ErrorState
import com.garbenia.scanner.features.customer.ui.searchCustomer.SearchCustomerBase
import com.garbenia.scanner.features.customer.ui.searchCustomer.SearchCustomerItem
import com.garbenia.scanner.features.customer.ui.searchCustomer.CustomerRow
import com.garbenia.scanner.features.customer.ui.searchCustomer.SuccessState

/**
 * The customer search's list (kind 3 of FiltersComposeLambda): a progress row while searching,
 * the customers found (a tap picks one), the no-results message when none or the search failed,
 * and under a typed query a button that adds a customer with it.
 */
class CustomerListItems(
    private val query: String?,
    private val state: SearchCustomerBase?,
    private val onCustomerClick: Function1<*, *>?,
    private val onAddCustomer: Function1<*, *>?,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        @Suppress("UNCHECKED_CAST")
        val onSelect = onCustomerClick as ((Customer) -> Unit)?
        when (state) {
            ActionSuccessState -> scope.item { SearchCustomerItem.indicator(this, currentComposer, 0) }
            is SuccessState -> {
                val customers = state.customers
                scope.items(customers.size) { index ->
                    CustomerRow(customers[index], onSelect ?: {})
                }
            }
            ClearedState, ErrorState -> scope.item { SearchCustomerItem.message(this, currentComposer, 0) }
            else -> Unit
        }
        if (!query.isNullOrEmpty() && onAddCustomer != null) {
            @Suppress("UNCHECKED_CAST")
            val prompt = CustomerSearchPrompt(query, 0, onAddCustomer as (String) -> Unit)
            scope.item { prompt(this, currentComposer, 0) }
        }
    }
}
