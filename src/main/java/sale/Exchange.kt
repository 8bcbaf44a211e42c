package sale

/** data class for a [CustomerLink] if sale ids target to Exchange */
public class Exchange(
    public val exchangeId: String,
) : CustomerLink(exchangeId) {
  /**
   * Matches only another Exchange, so an Exchange and a Return with the same id are never equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Exchange) return false

    if (exchangeId != other.exchangeId) return false

    return true
  }

  override fun hashCode(): Int {
    return exchangeId.hashCode()
  }

  override fun toString(): String {
    return "Exchange(id=$exchangeId)"
  }
}
