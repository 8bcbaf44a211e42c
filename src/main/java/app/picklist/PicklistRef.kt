/*
 * Holds one picklist entry: its __typename and PicklistFragment data, compared field by field.
 * toString prints the label Picklist, not PicklistRef.
 */
package app.picklist

import app.graphql.adapters.PicklistFragment

data class PicklistRef(
  val __typename: String,
  val picklistFragment: PicklistFragment
) {
  override fun toString(): String =
      "Picklist(__typename=$__typename, picklistFragment=$picklistFragment)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PicklistRef) return false
    // __typename is checked first, so two instances with different type names are unequal even
    // when their fragments match.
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
