package com.garbenia.scanner.features.fulfillments.ui.tabs

import androidx.compose.runtime.State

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
}
