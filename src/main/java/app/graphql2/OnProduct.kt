/*
 * Holds a product fragment together with its response __typename, and compares, hashes and prints
 * instances by those two values alone.
 */
package app.graphql2

import app.inventory.ReceiveProductFragment

public class OnProduct(
  public val receiveProductFragment: ReceiveProductFragment,
  public val __typename: String,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OnProduct) return false
    if (__typename != other.__typename) return false
    if (receiveProductFragment != other.receiveProductFragment) return false

    return true
  }

  public override fun hashCode(): Int {
    // The hash folds __typename, then the fragment, with multiplier 31. For example, hashes 2 and
    // 5 give 31*2+5=67, and Int overflow wraps silently.
    var result = __typename.hashCode()
    result = 31 * result + receiveProductFragment.hashCode()
    return result
  }

  public override fun toString(): String =
      "OnProduct(__typename=$__typename, receiveProductFragment=$receiveProductFragment)"
}
