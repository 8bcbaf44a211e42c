package com.apollographql.apollo.cache.normalized

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Operation

/** The normalized cache's call options under their shrunk name: c = fetchPolicy. */
object m_2 {
    @JvmStatic
    fun <D : Operation.Data> c(call: ApolloCall<D>, fetchPolicy: FetchPolicy): ApolloCall<D> = call.fetchPolicy(fetchPolicy)
}

/** fetchPolicy under its shrunk name, as Kotlin callers reach it (`call.c(FetchPolicy.NetworkOnly)`). */
fun <D : Operation.Data> ApolloCall<D>.c(fetchPolicy: FetchPolicy): ApolloCall<D> = fetchPolicy(fetchPolicy)
