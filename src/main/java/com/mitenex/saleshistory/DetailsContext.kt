package com.mitenex.saleshistory

/**
 * What the sales history screens are opened with: the session's token and GraphQL endpoint, the
 * outlet's currency and tax display, and whether the user may view sales history.
 */
data class DetailsContext(
    val accessToken: String,
    val baseUrl: String,
    val currencySymbol: String,
    val isTaxExclusive: Boolean,
    val viewSalesHistoryGranted: Boolean,
    val onPermissionsReloadRequested: suspend () -> Unit,
)
