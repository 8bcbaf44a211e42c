/*
 * Holds the updatePicklist result as __typename plus PicklistFragment data, with equality, hashing
 * and toString over both fields under the UpdatePicklist label.
 */
package app.picklist

import app.graphql.adapters.PicklistFragment

data class UpdatePicklist(
  val __typename: String,
  val picklistFragment: PicklistFragment
) {
  override fun toString(): String =
      "UpdatePicklist(__typename=$__typename, picklistFragment=$picklistFragment)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpdatePicklist) return false
    // A differing __typename returns false before the fragment comparison runs.
    if (this.__typename != other.__typename) return false
    if (this.picklistFragment != other.picklistFragment) return false
    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + picklistFragment.hashCode()
    return result
  }
}
