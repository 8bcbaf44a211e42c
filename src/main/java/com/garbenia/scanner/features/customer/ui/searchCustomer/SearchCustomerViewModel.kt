/*
 * Holds the search query and the screen state as state flows; the query starts empty and the state
 * starts as ActionFailureState. The init block starts collectQueries in viewModelScope, so
 * collection runs for the view model's life and is cancelled when the view model is cleared.
 * onQueryChange only writes the new query into queryState.
 */
package com.garbenia.scanner.features.customer.ui.searchCustomer

import app.analytics.AnalyticsLogger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.features.search.data.SearchRepository
import com.garbenia.scanner.features.sell.local.DataStoreSaleRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
public class SearchCustomerViewModel @Inject constructor(
    val searchRepository: SearchRepository,
    val saleRepository: DataStoreSaleRepository,
    val analyticsClient: AnalyticsLogger
) : ViewModel() {

    val queryState = MutableStateFlow("")

    val uiState = MutableStateFlow<SearchCustomerBase>(ActionFailureState)

    init {
        viewModelScope.launch {
            collectQueries(this@SearchCustomerViewModel)
        }
    }

    fun onQueryChange(query: String) {
        queryState.value = query
    }
}
