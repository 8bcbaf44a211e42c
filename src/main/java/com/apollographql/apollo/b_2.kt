package com.apollographql.apollo

import com.apollographql.apollo.api.ExecutionContext
import com.apollographql.apollo.cache.normalized.CacheInterceptorMarker
import com.apollographql.apollo.cache.normalized.internal.d_2
import com.apollographql.apollo.cache.normalized.store
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.network.okHttpClient
import okhttp3.OkHttpClient

/**
 * ApolloClient.Builder under its shrunk name: i = serverUrl, b and c = the interceptors, h = the
 * execution context, a() = addInterceptor, b() = build. The normalized cache's interceptors are
 * added by Apollo's own store() when the store's interceptor (internal.d_2) is among them.
 */
class b_2 {
    @JvmField var i: String? = null
    @JvmField val b: MutableList<ApolloInterceptor> = ArrayList()
    @JvmField val c: List<ApolloInterceptor> = b
    @JvmField var h: ContextBuilder = ContextBuilder(ExecutionContext.Empty)
    @JvmField var okHttpClient: OkHttpClient? = null

    fun a(interceptor: ApolloInterceptor): b_2 {
        b.add(interceptor)
        return this
    }

    fun b(): ApolloClient {
        val builder = ApolloClient.Builder().serverUrl(i ?: error("serverUrl is not set"))
        okHttpClient?.let { builder.okHttpClient(it) }
        b.filter { it !is CacheInterceptorMarker }.forEach { builder.addInterceptor(it) }
        b.filterIsInstance<d_2>().lastOrNull()?.let { builder.store(it.store, writeToCacheAsynchronously = false) }
        builder.addExecutionContext(h.context)
        return builder.build()
    }

    /** ExecutionContext under its shrunk name: d = plus. */
    class ContextBuilder(val context: ExecutionContext) {
        fun d(element: ExecutionContext): ContextBuilder = ContextBuilder(context + element)
    }
}
