/*
 * Describes the Suppliers GraphQL operation, which lists suppliers in NATURAL order starting from
 * an optional after cursor. The after value is the only state: l hands it to the writer only when
 * it is present, and it alone decides equality and hash. The response is read through
 * SuppliersDataAdapter into each supplier's name and id, plus the endCursor and hasNextPage of the
 * page.
 */
package app.purchaseorders

import com.apollographql.apollo.api.Adapter
import api.schema.QueryArguments
import app.graphql3.SuppliersQuery as SuppliersQueryFields
import app.purchaseorders.adapter.SuppliersDataAdapter
import app.helpers.ValueHelpers
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.ObjectType
import l2.Q_2
import l2.c_2
import com.apollographql.apollo.api.CompiledField
import l2.m_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.f_2

/**
 * Optional tells an absent cursor from a present one. With Optional.Absent, for example, l writes
 * nothing at all, not even the name "after".
 */
class SuppliersQuery(val after: Optional<String>) : Q_2<SuppliersData> {
override fun id(): String {
return "9227b8d1f4b280d3f5e6ad1a5110c4445929d5b1d99fb4fff0e08dd16b264dfb"
}
override fun adapter(): Adapter<SuppliersData> {
return c_2.c(SuppliersDataAdapter, false)

}

override fun l(writer: f_2, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
val after = this@SuppliersQuery.after
// The cursor is only written when a value is present
if (after is Optional.Present<*>) {
writer.y("after")
c_2.d(c_2.e).j(writer, customScalarAdapters, after)
}
}

override fun name(): String {
return "Suppliers"
}

override fun e(): String {
// The ordering is fixed inside the query text rather than passed as a variable, so only the cursor
// varies between instances.
return "query Suppliers(\$after: String) { suppliers(after: \$after, orderBy: { field: NATURAL } ) { pageInfo { endCursor hasNextPage } suppliers { name id } } }"
}

/**
 * Built the same way as in GetPurchaseOrdersQuery, on the query type under the name "data", with
 * only the selection set differing.
 */
override fun i(): CompiledField {
val type: ObjectType = QueryArguments.queryTypeDef
val arguments = ValueHelpers.checkedEmptyList("data", "name", "type", type)
val condition = emptyList<Nothing>()
emptyList<Nothing>()
val selections = SuppliersQueryFields.suppliersQuery
return m_2("data", type, arguments, condition, selections)
}
override fun equals(other: Any?): Boolean {
  return if (this === other) true else other is SuppliersQuery && after == other.after
}

override fun hashCode(): Int {
  return after.hashCode()
}

override fun toString(): String {
return "SuppliersQuery(after=$after)"
}
}
