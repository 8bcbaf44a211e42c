package app.sales

import com.apollographql.apollo.api.Query

/** Data of the Sale query (SaleQuery): the sale with its details fragment, null for an unknown id. */
data class SaleResponseWrapper(
        val sale: SaleWithHistoryFragment?
) : Query.Data
