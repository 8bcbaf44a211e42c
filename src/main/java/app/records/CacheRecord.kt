/*
 * A stored row with a numeric id, a key and its record string.
 */
package app.records

data class CacheRecord(
  val id: Long,

  val key: String,

  val record: String,
) {
  override fun toString(): String = "Records(_id=$id, key=$key, record=$record)"
}
