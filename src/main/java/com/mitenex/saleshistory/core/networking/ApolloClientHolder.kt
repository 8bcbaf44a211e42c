/*
 * Builds one Apollo client per holder, sending requests over the given OkHttp client to the URL
 * BackendHost.url derives from context.baseUrl, each through RetryInterceptor.
 */
package com.mitenex.saleshistory.core.networking

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.network.okHttpClient
import com.garbenia.scanner.core.networking.BackendHost
import com.mitenex.saleshistory.DetailsContext
import okhttp3.OkHttpClient

class ApolloClientHolder(
    context: DetailsContext,
    okHttpClient: OkHttpClient
) {

    val apolloClient: ApolloClient = ApolloClient.Builder()
        .serverUrl(BackendHost.url(context.baseUrl))
        .okHttpClient(okHttpClient)
        .addInterceptor(RetryInterceptor())
        .build()
}
