// Stand-in for Apollo Kotlin's compose paging support (com.apollographql.compose:compose-paging-support),
// which no registry here serves: rememberAndCollectPager pages an Apollo query through androidx
// paging (served) and hands back its LazyPagingItems. Each page asks appendCall for the call that
// follows the last response (null ends paging) and getItems for the page's items.
package com.apollographql.compose.paging

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation

@Composable
fun <Data : Operation.Data, Value : Any> rememberAndCollectPager(
    config: PagingConfig,
    appendCall: suspend (response: ApolloResponse<Data>?, loadSize: Int) -> ApolloCall<Data>?,
    getItems: suspend (response: ApolloResponse<Data>) -> Result<List<Value>>,
): LazyPagingItems<Value> {
    val pager = remember {
        Pager(config) { ApolloPagingSource(appendCall, getItems) }
    }
    return pager.flow.collectAsLazyPagingItems()
}

private class ApolloPagingSource<Data : Operation.Data, Value : Any>(
    private val appendCall: suspend (ApolloResponse<Data>?, Int) -> ApolloCall<Data>?,
    private val getItems: suspend (ApolloResponse<Data>) -> Result<List<Value>>,
) : PagingSource<ApolloResponse<Data>, Value>() {

    override suspend fun load(params: LoadParams<ApolloResponse<Data>>): LoadResult<ApolloResponse<Data>, Value> {
        val call = appendCall(params.key, params.loadSize)
            ?: return LoadResult.Page(emptyList(), null, null)
        val response = call.execute()
        return getItems(response).fold(
            onSuccess = { items -> LoadResult.Page(items, null, if (items.isEmpty()) null else response) },
            onFailure = { LoadResult.Error(it) },
        )
    }

    // A refresh starts again from the first page.
    override fun getRefreshKey(state: PagingState<ApolloResponse<Data>, Value>): ApolloResponse<Data>? = null
}
