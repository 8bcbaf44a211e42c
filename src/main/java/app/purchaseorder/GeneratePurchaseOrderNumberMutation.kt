/*
 * Describes one GraphQL mutation that asks the server for a new purchase order number for one
 * outlet. The companion holds the operation's name, its text and a fixed identifier string, which
 * name(), e() and id() return. adapter() supplies the adapter for the response data, i() builds
 * the root field from the shared selections, and l() writes the outlet ID as the only variable.
 * Equality and hashing use only outletID.
 */
package app.purchaseorder

import com.apollographql.apollo.api.Adapter
import api.schema.MutationInputs
import app.graphql.purchaseorder.GeneratePurchaseOrderNumberAdapter
import app.graphql.selections.GeneratePurchaseOrderNumberSelections
import app.helpers.ValueHelpers
import l2.I_2
import l2.c_2
import com.apollographql.apollo.api.CompiledField
import l2.m_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.f_2

class GeneratePurchaseOrderNumberMutation(val outletID: String) : I_2<GeneratePurchaseOrderNumberQueryData> {
  override fun name(): String = GQL_OPERATION_NAME

  override fun e(): String =
      GQL_OPERATION_BODY

  override fun id(): String = GQL_OPERATION_ID

  override fun adapter(): Adapter<GeneratePurchaseOrderNumberQueryData> = c_2.c(GeneratePurchaseOrderNumberAdapter, false)

  // Root "data" field of the mutation type with the operation's selections.
  override fun i(): CompiledField {
    val type = MutationInputs.mutationType
    val condition = ValueHelpers.fieldConditions("data", "name", "type", type)
    val selections = GeneratePurchaseOrderNumberSelections.root
    return m_2("data", type, condition, emptyList(), selections)
  }

  override fun l(
      writer: f_2,
      customScalarAdapters: CustomScalarAdapters,
      withDefaults: Boolean
  ) {
    writer.y("outletID")
    // Only outletID is written, and withDefaults goes unused because the operation declares a
    // single required ID variable with no default value.
    c_2.a.u(writer, customScalarAdapters, outletID)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GeneratePurchaseOrderNumberMutation) return false
    if (outletID != other.outletID) return false
    return true
  }

  override fun hashCode(): Int = outletID.hashCode()

  override fun toString(): String = "GeneratePurchaseOrderNumberMutation(outletID=$outletID)"

  companion object {
    val GQL_OPERATION_NAME: String = "GeneratePurchaseOrderNumber"

    /**
     * ${'$'} yields a literal dollar sign, so the text keeps $outletID as a GraphQL variable
     * reference instead of Kotlin interpolating it.
     */
    val GQL_OPERATION_BODY: String =
        "mutation GeneratePurchaseOrderNumber(${'$'}outletID: ID!) { generatePurchaseOrderNumber(outletID: ${'$'}outletID) { orderNumber __typename } }"

    val GQL_OPERATION_ID: String =
        "a200db869d3df5600bd59db05e117b4a46c2e0e152d0fe6168db3bd714b60519"
  }
}
