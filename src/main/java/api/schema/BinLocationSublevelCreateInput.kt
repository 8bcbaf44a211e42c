/*
 * Value object carrying outlet ID, level and name, compared, hashed and printed field by field in
 * declaration order.
 */
package api.schema

public class BinLocationSublevelCreateInput(
  public val outletID: String,
  public val level: Int,
  public val name: String,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BinLocationSublevelCreateInput) return false
    if (outletID != other.outletID) return false
    if (level != other.level) return false
    if (name != other.name) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = outletID.hashCode()
    // Standard 31-multiplier fold over the same three fields equals compares, so equal inputs
    // always give equal hashes.
    result = 31 * result + level.hashCode()
    result = 31 * result + name.hashCode()
    return result
  }

  public override fun toString(): String {
    return "BinLocationSublevelCreateInput(outletID=$outletID, level=$level, name=$name)"
  }
}
