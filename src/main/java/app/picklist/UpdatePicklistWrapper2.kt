package app.picklist

import app.graphql.adapters.PicklistFragment

/**
 * A third type with this shape; data class equality never holds across these types.
 */
data class UpdatePicklistWrapper2(val __typename: String, val picklistFragment: PicklistFragment) {
  // Printed under the GraphQL field's type name
  override fun toString(): String = "UpdatePicklist(__typename=$__typename, picklistFragment=$picklistFragment)"
}
