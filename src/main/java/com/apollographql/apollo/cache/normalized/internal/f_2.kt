/*
 * Builds the normalized-cache store from a cache factory, a cache key generator and a cache
 * resolver, handing all three straight to ApolloStore.
 */
package com.apollographql.apollo.cache.normalized.internal

import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.CacheKeyGenerator
import com.apollographql.apollo.cache.normalized.api.CacheResolver
import com.apollographql.apollo.cache.normalized.api.NormalizedCacheFactory

/**
 * Each call returns its own store.
 */
fun f_2(cacheFactory: NormalizedCacheFactory, cacheKeyGenerator: CacheKeyGenerator, cacheResolver: CacheResolver): ApolloStore =
    ApolloStore(cacheFactory, cacheKeyGenerator, cacheResolver)
