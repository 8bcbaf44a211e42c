package com.apollographql.apollo.cache.normalized

/** The fetch-policy router interceptor under its shrunk name. */
object n_2 {
    @JvmField val a: CacheInterceptorMarker = CacheInterceptorMarker()
}
