/*
 * Describes the FulfilPicklist mutation: the constructor takes a picklist ID and a FulfilmentType,
 * l() writes both as variables, i() returns the root field with FulfilPicklistSelections.root, and
 * adapter() returns the Adapter for FulfilPicklistData. Only l() reads the fields.
 */
package app.picklist

import com.apollographql.apollo.api.Adapter
import app.helpers.ValueHelpers
import app.picklist.adapters.FulfilPicklistDataAdapter
import app.picklist.query.FulfilPicklistSelections
import com.mitenex.apollogql.type.FulfilmentType
import api.schema.MutationInputs
import l2.I_2
import l2.c_2
import com.apollographql.apollo.api.CompiledField
import l2.m_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.f_2

/**
 * picklistID keeps the capital ID spelling that the document's variable uses.
 */
data class FulfilPicklistMutation(val picklistID: String, val fulfilmentType: FulfilmentType) : I_2<FulfilPicklistData> {
  override fun id(): String = "d4eb569bbd950a51873e88b5ee6d3753c1292281f5a144095c1661e38b0267f6"

  // GraphQL document of the operation
  override fun e(): String = "mutation FulfilPicklist(\$picklistID: ID!, \$fulfilmentType: FulfilmentType!) { fulfilPicklist(picklistID: \$picklistID, fulfilmentType: \$fulfilmentType) { fulfillments { __typename ...FulfillmentFragment } } }  fragment FulfillmentFragment on Fulfillment { id createdAt updatedAt status }"

  override fun name(): String = "FulfilPicklist"

  /**
   * Calls c_2.c with FulfilPicklistDataAdapter and false on each call.
   */
  override fun adapter(): Adapter<FulfilPicklistData> = c_2.c(FulfilPicklistDataAdapter, false)

  // Root "data" field with the operation's selections
  override fun i(): CompiledField {
    val type = MutationInputs.type
    // FulfilPicklistSelections.root must mirror the fulfillments selection in e().
    return m_2("data", type, ValueHelpers.newFieldList("data", "name", "type", type), emptyList<Any>(), FulfilPicklistSelections.root)
  }

  // Writes the operation variables
  override fun l(writer: f_2, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.y("picklistID")
    c_2.a.u(writer, customScalarAdapters, picklistID)
    writer.y("fulfilmentType")
    // Unlike the ID variables, the enum is not passed through c_2.a.u; its rawValue string goes
    // straight to writer.F.
    writer.F(fulfilmentType.rawValue)
  }
}
