package com.apollographql.apollo.cache.normalized.internal

import com.apollographql.apollo.cache.normalized.CacheInterceptorMarker

/** The store's watcher interceptor under its shrunk name. */
class g_2 : CacheInterceptorMarker()
