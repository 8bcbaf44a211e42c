/*
 * Declares the payment-types query with its operation text, root field and identifier, plus the
 * two variables taken from the filter and the page size. Two instances are equal when both of
 * these values are equal.
 */
package graphql

import api.schema.PaymentTypeFilter
import api.schema.QueryArguments
import app.graphql.adapter3.GraphQlInputAdapter
import app.graphql.adapter4.PaymentTypesDataAdapter
import app.graphql.model.PaymentTypesData
import app.graphql5.PaymentTypesSchema
import app.helpers.ValueHelpers
import com.apollographql.apollo.api.Optional
import l2.Q_2
import l2.c_2
import com.apollographql.apollo.api.CompiledField
import l2.m_2
import p2.f_2
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters

/** A payment type of the retailer, as the payment-types query returns it. */
typealias PaymentType = app.graphql.model.PaymentType

/** The retailer's payment types, one page, filtered. */
class PaymentTypesQuery(
    val paymentTypeFilter: PaymentTypeFilter,
    val pageSize: Optional.Present<Int>,
) : Q_2<PaymentTypesData> {
    override fun adapter(): Adapter<PaymentTypesData> = c_2.c(PaymentTypesDataAdapter, false)

    /**
     * The text declares $filter and $first, and the names passed to the writer in l must match
     * them.
     */
    override fun e(): String =
        "query PaymentTypes(\$filter: PaymentTypeFilter, \$first: Int) { paymentTypes(filter: \$filter, first: \$first) { paymentTypes { id name outlets disabled typeID } pageInfo { startCursor endCursor hasNextPage } } }"

    override fun i(): CompiledField = m_2(
        "data",
        QueryArguments.queryTypeDef,
        ValueHelpers.emptyListForK("data", "name", "type", QueryArguments.queryTypeDef),
        emptyList(),
        PaymentTypesSchema.rootFields
    )

    override fun id(): String = "PaymentTypes"

    /**
     * Writes filter and then first, each name followed by its value. pageSize is typed
     * Optional.Present, so it can never be Absent.
     */
    override fun l(writer: f_2, customScalarAdapters: CustomScalarAdapters, flag: Boolean) {
        writer.y("filter")
        c_2.c(GraphQlInputAdapter.ADAPTER_12, false).u(writer, customScalarAdapters, paymentTypeFilter)
        writer.y("first")
        c_2.d(c_2.g).j(writer, customScalarAdapters, pageSize)
    }

    override fun name(): String = "PaymentTypes"

    override fun equals(other: Any?): Boolean =
        other is PaymentTypesQuery && paymentTypeFilter == other.paymentTypeFilter && pageSize == other.pageSize

    /**
     * Combines the two hashes that equals compares. For example, a filter hash of 5 and a
     * page-size hash of 2 give 31 * 5 + 2 = 157.
     */
    override fun hashCode(): Int = 31 * paymentTypeFilter.hashCode() + pageSize.hashCode()
}
