package com.garbenia.scanner.features.fulfillments.ui.tabs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.compose.invokeComposable
import com.garbenia.scanner.features.fulfillments.ui.list.FulfillmentsListViewModel
import com.garbenia.scanner.features.fulfillments.ui.transfers.TransfersListViewModel

/**
 * The pick-and-pack screen's helpers under the facade name compiled callers use (the tab bar, the top bar's
 * actions); PickAndPackScreen.kt's own facade is PickAndPackScreenContent.
 */
object PickAndPackScreenKt {
    /** The selected tab's index, read from the tab state. */
    @JvmStatic
    fun selectedTabIndex(tabState: State<*>): Int = (tabState.value as Number).toInt()

    /** The int a state holds (the tab bar's selected index). */
    @JvmStatic
    fun readInt(state: State<*>): Int = (state.value as Number).toInt()

    /** The pick-and-pack screen with its composer and changed flags (null view models come from the entry's factory;
     * the list's view model is passed untyped, its class being internal). */
    @JvmStatic
    fun PickAndPackScreen(
        tabsViewModel: TabsViewModel?,
        listViewModel: Any?,
        transfersViewModel: TransfersListViewModel?,
        onPickListSelected: Function1<*, *>,
        onDraftTransferSelected: Function1<*, *>,
        onOpenTransferSelected: Function2<*, *, *>,
        onLoginRequested: Function0<*>,
        onBackPressed: Function0<*>,
        composer: Composer?,
        changed: Int,
    ) = invokeComposable(composer) {
        @Suppress("UNCHECKED_CAST")
        com.garbenia.scanner.features.fulfillments.ui.tabs.PickAndPackScreen(
            tabsViewModel, listViewModel as FulfillmentsListViewModel?, transfersViewModel,
            onPickListSelected as (String) -> Unit, onDraftTransferSelected as (String) -> Unit,
            onOpenTransferSelected as (String, String) -> Unit, { onLoginRequested.invoke() }, { onBackPressed.invoke() },
        )
    }
}
