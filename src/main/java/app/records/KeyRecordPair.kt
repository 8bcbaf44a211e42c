/*
 * Pairs a key with its record string, and toString labels it RecordsForKeys.
 */
package app.records

data class KeyRecordPair(
  val key: String,

  val record: String,
) {
  override fun toString(): String = "RecordsForKeys(key=$key, record=$record)"
}
