/*
 * Holds the state for one sale's details screen and starts loading that sale as soon as it is
 * created. The init block sets every field, with the idle state first, and then launches loadSale
 * on viewModelScope, so the load is cancelled along with the ViewModel.
 */
package com.mitenex.saleshistory.ui.details

import com.mitenex.saleshistory.analytics.AnalyticsHandler
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitenex.saleshistory.core.data.SalesHistoryStore
import com.mitenex.saleshistory.core.networking.ApolloClientHolder
import com.mitenex.saleshistory.DetailsContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import sale.DetailsIdleState
import sale.DetailsState

class SalesHistoryDetailsViewModel(
  val context: DetailsContext,
  val analyticsHandler: AnalyticsHandler,
  val networkingClient: ApolloClientHolder,
  launchSaleId: String,
) : ViewModel() {

  val changesRepository: SalesHistoryStore
  val saleId: String
  /**
   * This starts as DetailsIdleState and is assigned before the launch below, so the coroutine
   * never sees it unset.
   */
  val uiState: MutableStateFlow<DetailsState>

  init {
    val detailsState = DetailsIdleState
    changesRepository = SalesHistoryStore.INSTANCE
    saleId = launchSaleId
    uiState = MutableStateFlow(detailsState)
    val viewModelScope = this.viewModelScope
    viewModelScope.launch {
      // The load uses the id the route was opened with (the context carries none).
      val saleId = launchSaleId
      this@SalesHistoryDetailsViewModel.loadSale(
        saleId = saleId,
        networkingClient = networkingClient,
      )
    }
  }
}
