package apolloresolver

/** Apollo's default cache resolver under the package the graph imports it from. */
typealias DefaultCacheResolver = com.apollographql.apollo.cache.normalized.api.DefaultCacheResolver
