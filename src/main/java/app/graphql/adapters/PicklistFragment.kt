/*
 * Holds decoded picklist data as a Fragment.Data, with required id, type, state, timestamps and
 * line items, plus optional note, outlet, user and sale.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.Fragment
import com.mitenex.apollogql.type.PicklistState
import com.mitenex.apollogql.type.PicklistType

data class PicklistFragment(
  val id: String,
  val type: PicklistType,
  val state: PicklistState,
  val note: String?,
  val createdAt: Any,
  val updatedAt: Any,
  val pickable: Boolean?,
  val outlet: Outlet?,
  val user: User?,
  val sale: Sale?,
  val lineItems: ArrayList<LineItem>
) : Fragment.Data
