/*
 * Pairs a typename string with the PicklistFragment selection for one picklist.
 */
package app.sales.api

import app.graphql.adapters.PicklistFragment

data class Picklist(
    val typename: String,
    val picklistFragment: PicklistFragment
)
