package sale

/** data class for a [CustomerLink] if sale ids target to Return */
public class Return(
    public val returnId: String,
) : CustomerLink(returnId) {
  /**
   * Matches only another Return; an Exchange with the same id is never equal to it.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Return) return false

    if (returnId != other.returnId) return false

    return true
  }

  override fun hashCode(): Int {
    return returnId.hashCode()
  }

  override fun toString(): String {
    return "Return(id=$returnId)"
  }
}
