package cache.reader

import cache.api.CacheReference

/**
 * Holder for read data, keyed by path.
 */
class CacheBatchReaderData(
  private val data: LinkedHashMap<List<Any?>, Any?>,
) {
  /**
   * When reading records, we store the data in a flat map with paths.
   * After reading, resolve everything at once.
   */
  private fun resolveReferences(path: List<Any?>, value: Any?): Any? {
    // Lists extend the path with the index and maps with the key, e.g. ["a"] becomes ["a", 0]. Map
    // keys must be Strings or the cast throws. A reference is replaced by the data stored at its
    // path.
    return when (value) {
      is CacheReference -> {
        resolveReferences(path, data[path])
      }
      is List<*> -> value.mapIndexed { index, e -> resolveReferences(path + index, e) }
      is Map<*, *> -> value.mapValues { (key, value) -> resolveReferences(path + (key as String), value) }
      else -> value
    }
  }

  /**
   * Equality and hash depend only on data.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CacheBatchReaderData) return false
    return data == other.data
  }

  override fun hashCode(): Int {
    return data.hashCode()
  }

  override fun toString(): String {
    return "CacheBatchReaderData(data=$data)"
  }
}
