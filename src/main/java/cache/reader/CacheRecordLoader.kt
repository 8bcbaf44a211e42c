package cache.reader

import androidx.compose.foundation.layout.G_2
import cache.api.CacheHeaders
import cache.store.RecordStore

class CacheRecordLoader(): G_2() {
  val records = LinkedHashMap<String, Any?>()
  /**
   * Loads the keys of [records] from the record store, falling back to an empty set when there
   * is no store or it returns null.
   */
  fun loadRecordKeys(records: Collection<String>, cacheHeaders: CacheHeaders): Set<String> {
    // The inherited a is used as an optional RecordStore; a null store or a null result both give
    // an empty set.
    return (a as RecordStore?)?.loadKeys(records, cacheHeaders) ?: emptySet()
  }
}
