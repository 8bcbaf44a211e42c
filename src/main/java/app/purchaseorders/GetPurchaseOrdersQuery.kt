/*
 * Describes the GetPurchaseOrders GraphQL operation to the Apollo runtime through a fixed
 * identifier, the operation name, the query text, a compiled field tree and a response adapter
 * built from PurchaseOrdersDataAdapter. The filter is its only state: l hands it to the writer
 * under the name "filter", and it alone decides equality and hash. The query asks for each order's
 * id, order number, supplier name, outlet id and name, and supplier invoice, which are the fields
 * of OnPurchaseOrder.
 */
package app.purchaseorders

import com.apollographql.apollo.api.Adapter
import api.schema.QueryArguments
import app.graphql.adapter3.GraphQlInputAdapter
import app.graphql3.PurchaseOrderQueryFields
import app.helpers.ValueHelpers
import app.purchaseorders.adapter.PurchaseOrdersDataAdapter
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Optional
import l2.Q_2
import l2.c_2
import com.apollographql.apollo.api.CompiledField
import l2.m_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.f_2

/**
 * The filter is typed Optional.Present, so l always has a value to write; SuppliersQuery checks
 * for presence first instead.
 */
class GetPurchaseOrdersQuery(val filter: Optional.Present<*>) : Q_2<PurchaseOrdersData> {

override fun id(): String {
return "27075c8b9baccb589e17773fe3324526aec08a8df921cbc270b750a9c4605e60"
}
override fun adapter(): Adapter<PurchaseOrdersData> {
return c_2.c(PurchaseOrdersDataAdapter, false)

}

override fun l(writer: f_2, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
val filter = this@GetPurchaseOrdersQuery.filter
writer.y("filter")
c_2.d(c_2.b(c_2.c(GraphQlInputAdapter.purchaseOrderFilter, false))).j(writer, customScalarAdapters, filter)
}

override fun name(): String {
return "GetPurchaseOrders"
}

override fun e(): String {
// The dollar signs are escaped so that Kotlin keeps $filter as literal query text and does not
// treat it as a string template.
return "query GetPurchaseOrders(\$filter: PurchaseOrderFilter) { purchaseOrders(filter: \$filter) { purchaseOrders { __typename ... on PurchaseOrder { id orderNumber supplier { name } outlet { id name } supplierInvoice } } } }"
}
override fun i(): CompiledField {
val type: ObjectType = QueryArguments.queryTypeDef
val arguments = ValueHelpers.checkedEmptyList("data", "name", "type", type)
val condition = emptyList<Nothing>()
emptyList<Nothing>()
val selections = PurchaseOrderQueryFields.purchaseOrdersField
return m_2("data", type, arguments, condition, selections)
}

override fun equals(other: Any?): Boolean {
  return if (this === other) true else other is GetPurchaseOrdersQuery && filter == other.filter
}

override fun hashCode(): Int {
  return filter.hashCode()
}

override fun toString(): String {
return "GetPurchaseOrdersQuery(filter=$filter)"
}
}
