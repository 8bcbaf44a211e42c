package com.apollographql.apollo.cache.normalized.internal

import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.CacheInterceptorMarker

/** The store's cache interceptor under its shrunk name. */
class d_2(val store: ApolloStore) : CacheInterceptorMarker()
