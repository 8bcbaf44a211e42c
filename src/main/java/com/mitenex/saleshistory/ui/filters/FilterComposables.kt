package com.mitenex.saleshistory.ui.filters

import androidx.compose.runtime.Composable

/** The shared rows of the filters' search dropdowns. */
object FilterComposables {
    /** The row shown while a search runs: a small spinner. */
    val loadingItem: @Composable () -> Unit = FilterSlotContent.layoutSlot
}
