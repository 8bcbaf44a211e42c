package com.garbenia.scanner.features.fulfillments.ui.tabs

import androidx.compose.runtime.MutableState

/** The pick-and-pack tabs' helpers for their compiled-shape indicator. */
object TabsScreen {
    /** The selected tab's index held in [state]. */
    @JvmStatic
    fun selectedTab(state: MutableState<*>): Int = (state.value as Number).toInt()
}
