package com.apollographql.compose.paging

import androidx.compose.runtime.Composable
import androidx.paging.PagingConfig
import androidx.paging.compose.LazyPagingItems
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation

/**
 * Shrunk name of Apollo's compose paging support (PagerKt): a(config, appendCall, getItems) is rememberAndCollectPager,
 * its responses untyped as the compiled-shape callers read them (their data cast to the query's data).
 */
object b_2 {
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun <T : Any> a(
        config: PagingConfig,
        appendCall: suspend (ApolloResponse<*>?, Int) -> ApolloCall<*>?,
        getItems: suspend (ApolloResponse<*>) -> Result<List<T>>,
    ): LazyPagingItems<T> = rememberAndCollectPager<Operation.Data, T>(
        config,
        { response, limit -> appendCall(response, limit) as ApolloCall<Operation.Data>? },
        { response -> getItems(response) },
    )
}
