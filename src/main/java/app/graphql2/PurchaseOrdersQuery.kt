/*
 * Describes the purchase-order list query: its name, operation text, fixed id, how its three
 * variables are written, the adapter for its response data and the field tree rooted at the Query
 * type. The operation text fixes the statuses to OPEN, SENT and DISPATCHED and filterSupplier to
 * false, so only outlet, offset and limit vary between calls. Equal variable values give equal,
 * equally hashed queries.
 */
package app.graphql2

import app.graphql.adapter.PurchaseOrdersQueryAdapter
import app.graphql.operations.PurchaseOrdersQuery as PurchaseOrdersSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import schema.Query

/**
 * outletId is typed as Optional.Present, so a value is always supplied for the nullable $outletId
 * variable. offset and limit fill the required Int! variables.
 */
public class PurchaseOrdersQuery(
  public val outletId: Optional.Present<*>,
  public val offset: Int,
  public val limit: Int,
) : l2.Q_2<PurchaseOrdersQueryData> {
  public override fun name(): String = "PurchaseOrders"

  public override fun e(): String =
      "query PurchaseOrders(\$outletId: ID, \$offset: Int!, \$limit: Int!) { purchaseOrders(filter: { statuses: [OPEN,SENT,DISPATCHED] filterSupplier: false outletID: \$outletId } , offset: \$offset, limit: \$limit) { purchaseOrders { __typename ...PurchaseOrderListFragment } pageInfo { startCursor endCursor hasNextPage } } }  fragment PurchaseOrderListFragment on PurchaseOrder { id outlet { name } supplier { name } orderNumber status supplierInvoice createdAt updatedAt }"

  public override fun id(): String =
      "86e9117e86dab467b86690776456bf8e5600e39f7c08670c236852e0c4772bfc"

  public override fun l(writer: p2.f_2, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
    // Unlike StockTransfersQuery, this writes outletId unconditionally, because its type admits no
    // absent case.
    writer.y("outletId")
    l2.c_2.d(l2.c_2.e).j(writer, customScalarAdapters, outletId)

    writer.y("offset")
    l2.c_2.b.u(writer, customScalarAdapters, offset)

    writer.y("limit")
    l2.c_2.b.u(writer, customScalarAdapters, limit)
  }

  public override fun adapter(): Adapter<PurchaseOrdersQueryData> = l2.c_2.c(PurchaseOrdersQueryAdapter, false)

  public override fun i(): CompiledField = l2.m_2(
        "data",
        Query.type,
        emptyList(),
        emptyList(),
        PurchaseOrdersSelections.purchaseOrdersField
      )

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PurchaseOrdersQuery) return false
    if (outletId != other.outletId) return false
    if (offset != other.offset) return false
    if (limit != other.limit) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = outletId.hashCode()
    result = 31 * result + offset
    result = 31 * result + limit
    return result
  }

  public override fun toString(): String =
      "PurchaseOrdersQuery(outletId=$outletId, offset=$offset, limit=$limit)"
}
