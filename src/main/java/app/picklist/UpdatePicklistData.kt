package app.picklist

import app.graphql.adapters.PicklistFragment

/**
 * Holds the updatePicklist result: its __typename plus the shared PicklistFragment fields.
 */
data class UpdatePicklistData(val __typename: String, val picklistFragment: PicklistFragment) {
  // Printed under the GraphQL field's type name
  override fun toString(): String = "UpdatePicklist(__typename=$__typename, picklistFragment=$picklistFragment)"
}
