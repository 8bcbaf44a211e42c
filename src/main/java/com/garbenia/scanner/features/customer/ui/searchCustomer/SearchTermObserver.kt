/*
 * Turns the view model's query stream into customer search results held in uiState. Terms are
 * debounced by 400 ms and empty ones are dropped, so an empty term starts no search. flatMapLatest
 * cancels the running search when a newer term arrives, and collectLatest likewise abandons
 * handling of a stale result. Loading emissions set ClearedState, GraphQL errors set ErrorState,
 * and success sets SuccessState with customers built from the suggestions. The screen-viewed event
 * is logged when collection starts, before any term passes.
 */
package com.garbenia.scanner.features.customer.ui.searchCustomer

import app.analytics.AnalyticsLogger
import com.mitenex.apollogql.type.SuggestionResultType
import com.garbenia.scanner.features.customer.data.model.Customer
import com.garbenia.scanner.features.customer.data.model.CustomerGroup
import events.CustomerSearchEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import app.graphql.response.ApiLoading
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult
import app.search.SuggestResult

/**
 * Subscribes to [queryState] with a 400ms debounce, filters the queries and runs
 * a suggestion search for customers.
 */
private suspend fun SearchCustomerViewModel.observeSearchTerms() =
    queryState
        .onStart { analyticsClient.logEvent(CustomerSearchEvent.SCREEN_VIEWED) }
        .debounce(400)
        .filter { it.isNotEmpty() }
        .flatMapLatest { searchTerm ->
            uiState.value = ActionSuccessState
            // uiState becomes ActionSuccessState before the search flow is returned, and stays so
            // until that flow's first emission replaces it.
            searchRepository.suggestSearch(
                searchTerm,
                listOf(SuggestionResultType.CUSTOMER),
            )
        }.collectLatest { searchResult ->
            when (searchResult) {
                is ApiLoading -> uiState.update { ClearedState }

                is GraphQlError -> uiState.update { ErrorState }

                is SuccessResult -> {
                    uiState.update {
                        val searchResults: List<SuggestResult> = searchResult.data
                        val customers = arrayListOf<Customer>()
                        // Suggestions without an onCustomer part map to null and are skipped, so
                        // other result kinds drop out, and customers keep the suggestion order.
                        searchResults.forEach { suggestion ->
                            val customer: Customer? =
                                suggestion.suggestion.onCustomer?.let { rc ->
                                    val contact = rc.contact
                                    val customerGroup =
                                        CustomerGroup(rc.customerGroup.groupId, rc.customerGroup.name)
                                    // deletedAt is set to null for every mapped customer; the
                                    // other fields come from the suggestion and its contact.
                                    Customer(
                                        id = rc.id,
                                        firstName = rc.firstName,
                                        lastName = rc.lastName,
                                        email = contact.email,
                                        phone = contact.phone,
                                        mobile = contact.mobile,
                                        company = rc.companyName,
                                        physicalAddress = contact.fullPhysicalAddress,
                                        postalAddress = contact.fullPostalAddress,
                                        deletedAt = null,
                                        code = rc.code,
                                        group = customerGroup,
                                    )
                                }
                            customer?.let(customers::add)
                        }
                        // An empty suggestion list, or one without customers, still yields
                        // SuccessState with an empty list.
                        SuccessState(customers)
                    }
                }
            }
        }

/** Observes the view model's search terms until its scope ends. */
internal suspend fun collectQueries(viewModel: SearchCustomerViewModel) = viewModel.observeSearchTerms()
