package apollocache

import android.content.Context
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo.cache.normalized.api.NormalizedCache
import com.apollographql.apollo.cache.normalized.api.NormalizedCacheFactory

/**
 * The Apollo client's normalized cache. Apollo's SQLite cache is not among the served libraries here, so the records
 * are kept in memory for the life of the process.
 */
@Suppress("UNUSED_PARAMETER")
class DiskCacheFactory(context: Context) : NormalizedCacheFactory() {
    override fun create(): NormalizedCache = MemoryCacheFactory().create()
}
