package app.sales

import com.apollographql.apollo.api.Query

/** Data of the SalesHistory query: one page of sales, null when the server returns none. */
data class SalesWrapper(
        val sales: Sales?
) : Query.Data
