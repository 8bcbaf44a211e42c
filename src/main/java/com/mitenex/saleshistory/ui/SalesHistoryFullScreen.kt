/*
 * Shows the sales history as a full-screen flow with its own navigation. On first composition it
 * logs an analytics event and publishes the given filters, then builds one authenticated client
 * holder that every destination's view model shares. A NavHost starts at the list and also hosts
 * details, filters and changes destinations, all with fade transitions. Each destination keeps its
 * view model with remember and gets callbacks that pair the shared controller with an index.
 */
package com.mitenex.saleshistory.ui

import android.annotation.SuppressLint
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.compose.runtime.currentComposer
import app.navigation.composable
import app.navigation.routes.ComposeRouteLambda
import app.navigation.routes.NavControllerAction
import app.navigation.routes.NavRouteHandler
import app.navigation.routes.NavigationAction
import app.navigation.routes.SalesHistoryChanges
import app.navigation.routes.SalesHistoryDetails
import app.navigation.routes.SalesHistoryFilters
import app.navigation.routes.SalesHistoryList
import com.mitenex.saleshistory.ui.details.SalesHistoryDetailsScreen
import com.mitenex.saleshistory.ui.details.SalesHistoryDetailsViewModel
import com.mitenex.saleshistory.ui.filters.FiltersSheet
import com.mitenex.saleshistory.ui.filters.SaleFiltersViewModel
import com.mitenex.saleshistory.ui.list.SalesHistoryListScreen
import com.mitenex.saleshistory.ui.list.SalesHistoryListViewModel
import com.mitenex.saleshistory.core.data.SalesFiltersState
import com.mitenex.saleshistory.core.networking.ApolloClientHolder
import com.mitenex.saleshistory.core.networking.AuthInterceptor
import com.mitenex.saleshistory.ui.filters.SelectedSalesFilters
import com.mitenex.saleshistory.DetailsContext
import com.mitenex.saleshistory.analytics.AnalyticsHandler
import okhttp3.OkHttpClient

/**
 * Suppresses the lint rule that expects a capitalized name for a composable returning Unit.
 */
@SuppressLint("ComposableNaming")
@Composable
fun renderFullScreenSalesHistory(
    salesHistoryFilters: SelectedSalesFilters,
    context: DetailsContext,
    analyticsHandler: AnalyticsHandler,
    onBackPressed: () -> Unit
) {
    // Keyed on Unit, so this runs once per entry into composition; a later change to
    // salesHistoryFilters is not republished.
    LaunchedEffect(key1 = Unit) {
        analyticsHandler.logEvent()

        SalesFiltersState.setFilters(salesHistoryFilters)
    }

    // This one controller backs the NavHost and every callback below, so all of them act on the
    // same back stack.
    val navController = androidx.navigation.compose.B_2.k(emptyArray(), currentComposer)

    // Built once and kept across recompositions
    val clientMock = remember {
        // The interceptor gets the token read at first composition; with no remember key, a new
        // token in context isn't applied.
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(authToken = context.accessToken))
            .build()

        val apolloClient = ApolloClientHolder(context, client)
        apolloClient
    }
    val startDestination = SalesHistoryList.INSTANCE.content

    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        NavHost(
            navController = navController,
            startDestination = startDestination,
            enterTransition = { fadeIn() },
            exitTransition = { fadeOut() },
            builder = {
                composable(startDestination) {
                    // Only the base URL of context reaches the list view model, wrapped in a new
                    // details context.
                    val viewModel = remember { SalesHistoryListViewModel(details.DetailsContext(context.baseUrl), clientMock) }
                    SalesHistoryListScreen(NavRouteHandler(navController, 0), NavigationAction(navController, 0), viewModel, onBackPressed)
                }
                composable(SalesHistoryDetails.INSTANCE.content) { entry ->
                    val saleId = entry.arguments?.getString("saleId").orEmpty()
                    // Keyed on saleId, so opening another sale builds a new view model; a missing
                    // argument yields an empty id rather than null.
                    val viewModel = remember(saleId) { SalesHistoryDetailsViewModel(context, analyticsHandler, clientMock, saleId) }
                    SalesHistoryDetailsScreen(NavigationAction(navController, 1), NavRouteHandler(navController, 1), NavigationAction(navController, 2), viewModel)
                }
                composable(SalesHistoryFilters.INSTANCE.content) {
                    // Uses the same client holder as the list and details view models, so they
                    // share one HTTP client and its token.
                    val viewModel = remember { SaleFiltersViewModel(clientMock, analyticsHandler) }
                    FiltersSheet(viewModel, NavControllerAction(navController, 4), NavControllerAction(navController, 5))
                }
                composable(SalesHistoryChanges.INSTANCE.content, content = ComposeRouteLambda(navController, 0))
            }
        )
    }
}
