package com.garbenia.scanner.core.di

import com.apollographql.apollo.cache.normalized.api.CacheKey
import com.apollographql.apollo.cache.normalized.api.CacheKeyGenerator
import com.apollographql.apollo.cache.normalized.api.CacheKeyGeneratorContext

/** The Apollo cache's key of a record: its type name and id, when it has an id (else the record stays in its parent). */
class DiMarkerB : CacheKeyGenerator {
    override fun cacheKeyForObject(obj: Map<String, Any?>, context: CacheKeyGeneratorContext): CacheKey? {
        val id = obj["id"] as? String ?: return null
        return CacheKey(obj["__typename"]?.toString().orEmpty(), id)
    }
}
