/*
 * Describes the GraphQL mutation that creates a purchase order from one input object. The
 * companion holds the operation's name, its text and a fixed identifier string, returned by
 * name(), e() and id(). adapter() supplies the adapter for the response data, i() builds the root
 * field from the mutation type and the shared selections, and l() writes the input as the only
 * variable. Equality and hashing depend only on input.
 */
package app.purchaseorder

import com.apollographql.apollo.api.Adapter
import schema.Mutation
import api.schema.PurchaseOrderCreateInput
import app.graphql.adapter3.GraphQlInputAdapter
import app.helpers.ValueHelpers
import app.graphql.purchaseorder.PurchaseOrderCreateAdapter
import app.graphql.selections.PurchaseOrderCreateSelections
import l2.I_2
import l2.c_2
import com.apollographql.apollo.api.CompiledField
import l2.m_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.f_2

class PurchaseOrderCreateMutation(val input: PurchaseOrderCreateInput) : I_2<PurchaseOrderCreateMutationData> {
  override fun name(): String = GQL_OPERATION_NAME

  override fun e(): String =
      GQL_OPERATION_BODY

  override fun id(): String = GQL_OPERATION_ID

  override fun adapter(): Adapter<PurchaseOrderCreateMutationData> = c_2.c(PurchaseOrderCreateAdapter, false)

  // Root "data" field of the mutation type with the operation's selections.
  override fun i(): CompiledField {
    val type = Mutation.type
    val condition = ValueHelpers.fieldConditions("data", "name", "type", type)
    val selections = PurchaseOrderCreateSelections.root
    return m_2("data", type, condition, emptyList(), selections)
  }

  override fun l(
      writer: f_2,
      customScalarAdapters: CustomScalarAdapters,
      withDefaults: Boolean
  ) {
    writer.y("input")
    // The whole input object is written in one call through GraphQlInputAdapter.ADAPTER_20 under
    // the name input; withDefaults is not used.
    c_2.c(GraphQlInputAdapter.ADAPTER_20, false).u(
        writer, customScalarAdapters, input)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PurchaseOrderCreateMutation) return false
    if (input != other.input) return false
    return true
  }

  /**
   * Hashing and equals both go only through input, so two mutations match exactly when their
   * inputs compare equal.
   */
  override fun hashCode(): Int = input.hashCode()

  override fun toString(): String = "PurchaseOrderCreateMutation(input=$input)"

  companion object {
    val GQL_OPERATION_NAME: String = "PurchaseOrderCreate"

    /**
     * ${'$'} keeps a literal $input in the text as a GraphQL variable reference.
     */
    val GQL_OPERATION_BODY: String =
        "mutation PurchaseOrderCreate(${'$'}input: PurchaseOrderCreateInput!) { purchaseOrderCreate(input: ${'$'}input) { id __typename } }"

    val GQL_OPERATION_ID: String =
        "f501ab615a9c1757081c1118780fc6fa719114dc0ff08c12f01ad2b60075a789"
  }
}
