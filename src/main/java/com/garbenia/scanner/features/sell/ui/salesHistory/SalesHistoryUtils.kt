/*
 * Builds the GraphQL endpoint URL from an optional domain prefix and holds a fixed sample details
 * context.
 */
package com.garbenia.scanner.features.sell.ui.salesHistory

import com.mitenex.saleshistory.DetailsContext

private val MockContext = DetailsContext(
    accessToken = "",
    baseUrl = "https://test.pos.example/api/graphql",
    currencySymbol = "$",
    isTaxExclusive = false,
    viewSalesHistoryGranted = false,
    onPermissionsReloadRequested = {},
)

fun getGraphQlEndpoint(domainPrefix: String?): String {
    return if (domainPrefix.isNullOrEmpty()) {
        "https://pos.example/api/graphql"
    } else {
        "https://${domainPrefix}.pos.example/api/graphql"
    }
}
