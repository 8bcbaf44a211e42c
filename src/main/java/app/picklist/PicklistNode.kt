/*
 * Pairs a picklist's __typename with its PicklistFragment data. Equality and hashing cover both
 * fields, and toString labels it Picklist rather than PicklistNode.
 */
package app.picklist

import app.graphql.adapters.PicklistFragment

data class PicklistNode(
  val __typename: String,
  val picklistFragment: PicklistFragment
) {
  override fun toString(): String =
      "Picklist(__typename=$__typename, picklistFragment=$picklistFragment)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PicklistNode) return false
    if (this.__typename != other.__typename) return false
    if (this.picklistFragment != other.picklistFragment) return false
    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    // The hash is 31 times the __typename hash plus the fragment hash, and Int overflow wraps
    // silently.
    result = 31 * result + picklistFragment.hashCode()
    return result
  }
}
