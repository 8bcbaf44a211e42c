/*
 * Feeds Paging 3 with pages of pickable picklists for one outlet: load sends PicklistsPagedQuery
 * through Apollo and turns each picklist fragment into a FulfillmentResponse. Paging keys are
 * integers that go out as the query's after cursor, and the returned endCursor comes back as the
 * next key. There is no previous key and no refresh key, so paging only moves forward and every
 * refresh starts over.
 */
package com.garbenia.scanner.features.fulfillments.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.mitenex.apollogql.type.PicklistsOrderDirection
import com.garbenia.scanner.features.fulfillments.ui.list.FulfillmentResponse
import app.picklist.PicklistsPagedQuery

class PicklistPagingSource(
    private val apolloClient: ApolloClient,
    private val query: String?,
) : PagingSource<Int, FulfillmentResponse>() {


    /**
     * No refresh key is provided, so a refresh starts again from the first page.
     */
    override fun getRefreshKey(state: PagingState<Int, FulfillmentResponse>): Int? {
        return null
    }


    /**
     *
     * Invoked by [androidx.paging.PagingSource] to load data from the source.
     *
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FulfillmentResponse> {

        // A null key marks the first load, so it starts at 0 and goes out as the cursor string
        // "0".
        val page = (params.key ?: 0)

        // if we don't have a query, return an empty response,
        if (query == null || query.isEmpty()) {
            return LoadResult.Page(
                data = emptyList(),
                prevKey = null,
                nextKey = null
            )
        }

        return try {

            // The query string is sent as outletId, and params.loadSize sets the page size, so
            // later loads are sized by the pager's settings.
            val response = apolloClient.query(
                PicklistsPagedQuery(
                    outletId = query,
                    orderBy = Optional.Present("updated_at"),
                    pickable = Optional.presentIfNotNull(true),
                    direction = Optional.presentIfNotNull(PicklistsOrderDirection.DESC),
                    limit = Optional.presentIfNotNull(params.loadSize),
                    after = Optional.presentIfNotNull("$page"),
                )
            ).fetchPolicy(

                // Call network to fetch data
                FetchPolicy.NetworkFirst
            ).execute()

            val data = response.data

            // Each page is also sorted locally by the string form of updatedAt, newest first; if
            // data or the list is null, the page is empty.
            val fulfillments = data?.picklistsPaged?.picklists
                ?.sortedWith(compareByDescending { it.picklistFragment.updatedAt.toString() })
                ?.map {
                    FulfillmentResponse(
                        fragment = it.picklistFragment
                    )
                } ?: listOf()

            val pageInfo = data?.picklistsPaged?.pageInfo
            // endCursor is kept only when the server reports hasNextPage; otherwise nextKey is
            // null and the pager stops asking for more.
            val lastCursorId: String? = if (data != null && pageInfo != null && pageInfo.hasNextPage) {
                pageInfo.endCursor
            } else {
                null
            }

            // A non-numeric endCursor makes toInt throw, and the catch below turns that into
            // LoadResult.Error.
            LoadResult.Page(
                data = fulfillments,
                prevKey = null,
                nextKey = lastCursorId?.toInt()
            )

        } catch (e: Exception) {
            // Exceptions from the request or from cursor parsing become an error result rather
            // than propagating to the pager.
            LoadResult.Error(e)
        }
    }
}
