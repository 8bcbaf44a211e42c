/*
 * Renders the sales history embedded in another screen, without navigation. It logs an analytics
 * event and publishes the filters once, keeps one list view model built on an authenticated
 * client, and draws whatever state that view model emits.
 */
package com.mitenex.saleshistory.ui

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import helpers.SalesStateContent
import com.mitenex.saleshistory.core.data.SalesFiltersState
import com.mitenex.saleshistory.core.networking.ApolloClientHolder
import com.mitenex.saleshistory.core.networking.AuthInterceptor
import com.mitenex.saleshistory.ui.filters.SelectedSalesFilters
import com.mitenex.saleshistory.ui.list.EmbeddableListViewModel
import com.mitenex.saleshistory.DetailsContext
import com.mitenex.saleshistory.analytics.AnalyticsHandler
import okhttp3.OkHttpClient

@SuppressLint("ComposableNaming")
@Composable
fun renderSalesHistory(
    filters: SelectedSalesFilters,
    context: DetailsContext,
    analyticsHandler: AnalyticsHandler,
) {
    LaunchedEffect(key1 = Unit) {
        analyticsHandler.logEvent()

        SalesFiltersState.setFilters(filters)
    }

    // Despite the name this holds the view model, not the client; both it and the token inside are
    // fixed at first composition.
    val clientMock = remember {
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(authToken = context.accessToken))
            .build()

        val apolloClient = ApolloClientHolder(context, client)
        EmbeddableListViewModel(context, apolloClient)
    }

    // Each new state emitted by the view model recomposes this function and redraws the content.
    val viewState = clientMock.state.collectAsState()
    // Retry calls reloadPermissions on the same view model.
    SalesStateContent(
        salesDataState = viewState.value,
        currencySymbol = context.currencySymbol,
        retry = clientMock::reloadPermissions
    )
}

/**
 * The embedded history as the customer details call it, with the loaded state's context and
 * analytics handler.
 */
@Composable
fun SalesHistoryScreen(
    selectedFilters: SelectedSalesFilters,
    salesHistoriesPage: DetailsContext,
    onEvent: AnalyticsHandler,
) = renderSalesHistory(selectedFilters, salesHistoriesPage, onEvent)
