package com.garbenia.scanner.features.fulfillments.ui.list

/** The fulfilment list's paging status slot (its load-error banner) as a shared composable lambda instance. */
object FulfillmentsListComposables {
    @JvmField
    val refreshStatusContent = androidx.compose.runtime.internal.a_2(false, 1284906533, FulfillmentsListItemContent.errorBanner)
}
