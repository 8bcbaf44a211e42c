/*
 * Routes one UI filter action, chosen by a fixed actionId, to SaleFiltersViewModel. Typed search
 * text goes to the view model's search-term methods, while selections and the text filter are
 * written into selectedFilters with update, replacing the filter state through copy. Several ids
 * behave the same: 0 and 9 set the customer search term, 2 and 7 the user search term, 3 and 8 the
 * selected user, and 1 and every unlisted id the selected customer.
 */
package com.mitenex.saleshistory.ui.filters

import com.mitenex.apollogql.type.SaleStatus
import kotlinx.coroutines.flow.update
import model.SearchItem

/**
 * The id is fixed at construction, so one instance serves one action; actionData must have the
 * type its branch casts to, or the cast throws.
 */
class FilterActionHandler internal constructor(
    private val viewModel: SaleFiltersViewModel,
    private val actionId: Int
) : (Any?) -> Unit {

    override fun invoke(actionData: Any?) {
        when(actionId) {
            0 -> {
                val customerText = actionData as String
                viewModel.updateCustomerSearchTerm(customerText)
            }
            1 -> {
                viewModel.selectedFilters.update {
                    it.copy(customer = actionData as SearchItem)
                }
            }
            2 -> {
                val userText = actionData as String
                viewModel.updateUserSearchTerm(userText)
            }
            3 -> {
                viewModel.selectedFilters.update {
                    it.copy(user = actionData as SearchItem)
                }
            }
            4 -> {
                val slug = actionData as String
                // "DEFAULT" clears the status filter
                if (slug == "DEFAULT") {
                    viewModel.selectedFilters.update {
                        it.copy(status = null)
                    }
                } else {
                    viewModel.selectedFilters.update {
                        // Any slug other than "DEFAULT" is passed to fromRawValue unchanged.
                        it.copy(status = SaleStatus.fromRawValue(slug))
                    }
                }
            }
            5 -> {
                val id = actionData as String
                // "DEFAULT" clears the outlet filter
                if (id == "DEFAULT") {
                    viewModel.selectedFilters.update {
                        it.copy(outlet = null)
                    }
                } else {
                    // Looks the outlet up by id in the current value of customerOptions; first
                    // throws NoSuchElementException when no option has that id.
                    viewModel.selectedFilters.update { state ->
                        state.copy(outlet = viewModel.customerOptions.value.first { it.id == id })
                    }
                }
            }
            6 -> {
                val text = actionData as String
                viewModel.selectedFilters.update {
                    // Stored as given, an empty string included.
                    it.copy(textFilter = text)
                }
            }
            7 -> {
                val userText = actionData as String
                viewModel.updateUserSearchTerm(userText)
            }
            8 -> {
                viewModel.selectedFilters.update {
                    it.copy(user = actionData as SearchItem)
                }
            }
            9 -> {
                val customerText = actionData as String
                viewModel.updateCustomerSearchTerm(customerText)
            }
            else -> {
                viewModel.selectedFilters.update {
                    it.copy(customer = actionData as SearchItem)
                }
            }
        }
    }
}
