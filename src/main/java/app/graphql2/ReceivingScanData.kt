/*
 * Response data for the scan query: the list of scan results, compared and hashed as a whole list
 * in order.
 */
package app.graphql2

public class ReceivingScanData(
  public val scan: List<Scan>,
) : l2.P_2 {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ReceivingScanData) return false
    if (scan != other.scan) return false

    return true
  }

  public override fun hashCode(): Int = scan.hashCode()

  public override fun toString(): String = "Data(scan=$scan)"
}
