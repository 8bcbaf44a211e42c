/*
 * Shows the receive list: purchase orders and stock transfers, each as a pull-to-refresh paged
 * list. ReceiveListScreen gets the view model and builds two shared states, the login flag and the
 * sheet visibility. It passes both to the top bar and to ListContent, so the bar can open the
 * sheet that ListContent draws. ListContent shows the sign-in prompt while no session is held.
 * Otherwise it collects the paged flow for the selected tab only. The object at the end lets a
 * caller that holds a composer run the transfers list.
 */
@file:JvmName("ReceiveListScreenKt")

package com.garbenia.scanner.features.receive.ui.list

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TabRow
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.garbenia.scanner.R
import com.garbenia.scanner.features.login.data.local.LoggedIn
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.paging.compose.collectAsLazyPagingItems
import app.ui.theme.AppDimens

@Composable
fun ReceiveListScreen(
    viewModel: ListReceiveInventoryViewModel?,
    onItemClicked: (String, Boolean) -> Unit,
    onJustReceiveClicked: () -> Unit,
    onLoginRequested: () -> Unit,
    onBackPressed: () -> Unit
) {
    // The routes pass null and take the view model of the current entry.
    val viewModel = viewModel ?: hiltViewModel<ListReceiveInventoryViewModel>()
    // The session state comes from the login session manager. The stored preference flow reads
    // false until its first value arrives.
    val loginError by viewModel.loginSessionManager.sessionState.collectAsStateWithLifecycle()
    val isLoggedInPreference by viewModel.isLoggedIn.collectAsStateWithLifecycle(false)
    // Keyed on the session state, so each new state rebuilds the flag from it. Only LoggedIn
    // counts as signed in, and anything written to the flag in between is replaced.
    val isLoggedInState = remember(loginError) { mutableStateOf(loginError is LoggedIn) }
    // Saveable, so an open sheet stays open after the activity is recreated.
    val isBottomSheetVisible = rememberSaveable { mutableStateOf(false) }

    Scaffold(
        topBar = {
            ScreenTopBar(
                onJustReceiveClicked = onJustReceiveClicked,
                onBackPressed = onBackPressed,
                isBottomSheetVisible = isBottomSheetVisible,
                isLoggedInPreference = isLoggedInPreference,
                isLoggedInState = isLoggedInState
            )
        },
        content = { padding ->
            ListContent(
                viewModel = viewModel,
                onItemClicked = onItemClicked,
                onJustReceiveClicked = onJustReceiveClicked,
                onLoginRequested = onLoginRequested,
                isLoggedIn = isLoggedInState,
                isBottomSheetVisible = isBottomSheetVisible,
                isLoggedInPreference = isLoggedInPreference,
                modifier = Modifier.padding(padding)
            )
        }
    )
}

/**
 * The prompt shown in place of the tabs when no session is held. Its button runs onLoginRequested.
 */
@Composable
fun ErrorView(onLoginRequested: () -> Unit) {
    ErrorMessage(
        title = stringResource(id = R.string.loyalty_offline_error_title),
        message = stringResource(id = R.string.loyalty_offline_error_description),
        icon = painterResource(id = R.drawable.ic_wifi_off),
        buttonText = stringResource(id = R.string.button_log_in),
        onClick = onLoginRequested
    )
}

/**
 * The orders tab. Here isLoggedIn carries the stored preference, not the session flag.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PullToRefreshList(
    isLoggedIn: Boolean,
    lazyPagingItems: LazyPagingItems<Any>,
    onItemClicked: (String, Boolean) -> Unit,
    onLoginRequested: () -> Unit
) {
    // Only a refresh load turns on the spinner. Appending the next page does not.
    val isRefreshing = lazyPagingItems.loadState.refresh is LoadState.Loading
    // Remembered per paging items, so the callback stays the same object across recompositions.
    val onRefresh = remember(lazyPagingItems) { { lazyPagingItems.refresh() } }
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        modifier = Modifier.fillMaxSize()
    ) {
        PurchaseOrderItems(lazyPagingItems, onLoginRequested, onItemClicked, isLoggedIn)
    }
}

@Composable
private fun TabsContent(
    selectedTabIndex: Int,
    onTabClick: (index: Int) -> Unit
) {
    // One width per tab, starting at zero. The same list goes to the indicator and to the bar
    // content, and as state it recomposes both when an entry changes.
    val maxTabWidth = remember { mutableStateListOf(0.dp, 0.dp) }
    // Order matters: index 0 is orders and index 1 is transfers, matching the index check in
    // ListContent.
    val titles = listOf(
        stringResource(R.string.orders),
        stringResource(R.string.transfers)
    )
    val currentDensity = LocalDensity.current
    TabRow(
        selectedTabIndex = selectedTabIndex,
        containerColor = MaterialTheme.colorScheme.surface,
        contentColor = colorResource(R.color.vend_scanner_blue),
        indicator = {
            TabIndicator(
                position = selectedTabIndex,
                tabPositions = maxTabWidth
            )
        },
        tabs = {
            TabBarContent(
                titles = titles,
                selectedTabIndex = selectedTabIndex,
                tabPositions = maxTabWidth,
                currentDensity = currentDensity,
                onTabClick = onTabClick
            )
        }
    )
}

/**
 * The transfers tab: the same refresh wiring as the orders list, without the login flag.
 * TransferItems takes its callbacks in a different order.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PullToRefreshContent(
    lazyPagingItems: LazyPagingItems<Any>,
    onItemClicked: (String, Boolean) -> Unit,
    onLoginRequested: () -> Unit
) {
    val isRefreshing = lazyPagingItems.loadState.refresh is LoadState.Loading
    val onRefresh = remember(lazyPagingItems) { { lazyPagingItems.refresh() } }
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        modifier = Modifier.fillMaxSize()
    ) {
        TransferItems(lazyPagingItems, onItemClicked, onLoginRequested)
    }
}

/**
 * The receive list's body: the orders and transfers tabs, each a pull-to-refresh paged list, or the
 * sign-in prompt while no session is held; and the receive options sheet the bar opens.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
@Composable
internal fun ListContent(
    viewModel: ListReceiveInventoryViewModel,
    onItemClicked: (String, Boolean) -> Unit,
    onJustReceiveClicked: () -> Unit,
    onLoginRequested: () -> Unit,
    isLoggedIn: MutableState<Boolean>,
    isBottomSheetVisible: MutableState<Boolean>,
    isLoggedInPreference: Boolean,
    modifier: Modifier,
) {
    // Tab 0 (orders) is the default. The choice is saved across recreation.
    val selectedTab = rememberSaveable { mutableIntStateOf(0) }
    Column(modifier = modifier) {
        // While signed out, neither paged flow is collected.
        if (!isLoggedIn.value) {
            ErrorView(onLoginRequested)
        } else {
            TabsContent(selectedTab.intValue) { selectedTab.intValue = it }
            if (selectedTab.intValue == 0) {
                // Only the visible tab's flow is collected. Switching tabs drops the other
                // collection and starts this one. The cast to Any lets both tabs share the
                // Any-typed list composables.
                val orders = viewModel.purchaseOrders.collectAsLazyPagingItems()
                PullToRefreshList(isLoggedInPreference, orders as LazyPagingItems<Any>, onItemClicked, onLoginRequested)
            } else {
                val transfers = viewModel.transfers.collectAsLazyPagingItems()
                PullToRefreshContent(transfers as LazyPagingItems<Any>, onItemClicked, onLoginRequested)
            }
        }
    }
    // Sits outside the Column, so the sheet can show whether or not the user is signed in.
    if (isBottomSheetVisible.value) {
        ModalBottomSheet(onDismissRequest = { isBottomSheetVisible.value = false }) {
            TextButton(
                onClick = {
                    isBottomSheetVisible.value = false
                    onJustReceiveClicked()
                },
                modifier = Modifier.fillMaxWidth().padding(AppDimens.spacingMedium),
            ) {
                Text(stringResource(R.string.just_receive))
            }
        }
    }
}

/** PullToRefreshContent as the restart lambda (app.ui.lambdas.SwitchingLambda) calls it, composer in hand. */
@Suppress("UNCHECKED_CAST")
object PullToRefreshContent {
    /**
     * Takes untyped arguments, casts them back to the types the composable expects, and runs it
     * through the given composer. A null onLoginRequested becomes a callback that does nothing.
     */
    @JvmStatic
    fun Content(
        lazyPagingItems: LazyPagingItems<*>?,
        onItemClicked: Function2<*, *, *>?,
        onLoginRequested: Function0<*>?,
        composer: androidx.compose.runtime.Composer?,
        changed: Int,
    ) = app.compose.invokeComposable(composer) {
        // The object has no invoke, so this call resolves to the private composable of the same
        // name, not to the object itself.
        PullToRefreshContent(
            lazyPagingItems as LazyPagingItems<Any>,
            onItemClicked as (String, Boolean) -> Unit,
            { onLoginRequested?.invoke() },
        )
    }
}
