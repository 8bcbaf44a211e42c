/*
 * Describes the mutation that updates line items on one purchase order: its name, operation text,
 * fixed id, how the order id and line-item list are written, the response adapter and the field
 * tree rooted at the Mutation type. Both variables are required and are always written, id first,
 * then input.
 */
package app.graphql2

import app.graphql.adapter.UpdatePurchaseOrderLineItemsAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import operations.UpdatePurchaseOrderLineItemsOperation
import schema.Mutation
import app.graphql.adapter3.GraphQlInputAdapter

/**
 * input is an ArrayList of unchecked element type, and each element is written through the
 * purchase-order line-item input adapter. The operation text declares the list and every element
 * non-null, so an empty list is allowed but null elements are not.
 */
public class UpdatePurchaseOrderLineItemsMutation(
  public val id: String,
  public val input: ArrayList<*>,
) : l2.I_2<UpdatePurchaseOrderLineItemsData> {
  public override fun name(): String = "UpdatePurchaseOrderLineItems"

  public override fun e(): String =
      "mutation UpdatePurchaseOrderLineItems(\$id: ID!, \$input: [PurchaseOrderLineItemUpdateData!]!) { updatePurchaseOrderLineItems(purchaseOrderID: \$id, lineItems: \$input) { id } }"

  public override fun id(): String =
      "f35a55efd65bd4fc4342aacc54ec4a701494ea1b8e8f2e8e2407b160db59d144"

  public override fun l(writer: p2.f_2, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
    writer.y("id")
    l2.c_2.a.u(writer, customScalarAdapters, id)

    writer.y("input")
    l2.c_2.a(l2.c_2.c(GraphQlInputAdapter.purchaseOrderLineItemUpdateDataAdapter,
        false)).A(writer, customScalarAdapters, input)
  }

  public override fun adapter(): Adapter<UpdatePurchaseOrderLineItemsData> =
      l2.c_2.c(UpdatePurchaseOrderLineItemsAdapter, false)

  public override fun i(): CompiledField = l2.m_2(
        "data",
        Mutation.type,
        emptyList(),
        emptyList(),
        UpdatePurchaseOrderLineItemsOperation.selections
      )

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpdatePurchaseOrderLineItemsMutation) return false
    if (id != other.id) return false
    if (input != other.input) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + input.hashCode()
    return result
  }

  public override fun toString(): String =
      "UpdatePurchaseOrderLineItemsMutation(id=$id, input=$input)"
}
