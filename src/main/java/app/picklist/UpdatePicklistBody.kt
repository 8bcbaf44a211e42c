package app.picklist

import app.graphql.adapters.PicklistFragment

/**
 * Same fields and printed form as UpdatePicklistData, yet a distinct type.
 */
data class UpdatePicklistBody(val __typename: String, val picklistFragment: PicklistFragment) {
  // Printed under the GraphQL field's type name
  override fun toString(): String = "UpdatePicklist(__typename=$__typename, picklistFragment=$picklistFragment)"
}
