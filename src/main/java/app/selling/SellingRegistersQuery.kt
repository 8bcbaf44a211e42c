/*
 * Describes the SellingRegisters query, which pages through registers and returns each register's
 * fragment data together with its page cursors. The class supplies the operation's identifier,
 * name and document text. The adapter reads the response into RegistersQuery, and the root field
 * is compiled from RegistersSelections. Only after is held as state, and l writes it alongside a
 * fixed includeDeleted value. To read further pages, build a new instance with after set to the
 * previous page's endCursor.
 */
package app.selling

import com.apollographql.apollo.api.Adapter
import api.schema.QueryArguments
import app.graphql6.RegistersAdapter
import app.graphql7.RegistersSelections
import app.helpers.ValueHelpers
import app.bravilio.ProductUtils
import l2.N_2
import com.apollographql.apollo.api.Optional
import l2.Q_2
import l2.c_2
import com.apollographql.apollo.api.CompiledField
import l2.m_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.f_2

/**
 * after is always Present, and its cursor may be null. The "after" key is therefore written on
 * every request, including the first page.
 */
class SellingRegistersQuery(val after: Optional.Present<String?>) : Q_2<RegistersQuery> {

    override fun id(): String =
        "b2f80de1b1348c9a2b93044969cee09a6b688ef558b3875175ecdd33bf76fc8e"

    override fun name(): String = "SellingRegisters"

    /**
     * $includeDeleted is declared non-null in the document, so every request has to supply it.
     */
    override fun e(): String =
        "query SellingRegisters(\$after: String, \$first: Int, \$includeDeleted: Boolean!) { registers(after: \$after, first: \$first, includeDeleted: \$includeDeleted) { registers { __typename ...MobileSellingRegisterFragment } pageInfo { startCursor endCursor hasNextPage } } }  fragment MobileSellingOutletFragment on Outlet { id name currency currencySymbol attributes { addCustomerPrompt lowStockWarning } }  fragment MobileSellingReceiptTemplateFragment on ReceiptTemplate { id name isA4 }  fragment MobileSellingRegisterFragment on Register { id name outlet { __typename ...MobileSellingOutletFragment } openSequenceID receiptTemplate { __typename ...MobileSellingReceiptTemplateFragment } cashManagedPaymentTypeID isOpen }"
    override fun adapter(): Adapter<RegistersQuery> = c_2.c(RegistersAdapter, false)

    override fun i(): CompiledField = m_2(
        "data",
        QueryArguments.queryTypeDef,
        ValueHelpers.emptyListForK("data", "name", "type", QueryArguments.queryTypeDef),
        emptyList(),
        RegistersSelections.querySelections
    )

    // "first" keeps its fixed value and is not written; deleted registers are always excluded.
    override fun l(writer: f_2, customScalarAdapters: CustomScalarAdapters, otherValue: Boolean) {
        writer.y("after")
        c_2.d(
            c_2.e
        ).j(writer, customScalarAdapters, this.after)
        // This value is hard-coded to false rather than taken from a field, so deleted registers
        // are never requested.
        writer.y("includeDeleted")
        c_2.c.u(
            writer,
            customScalarAdapters,
            false
        )
    }

    /**
     * includeDeleted is printed as false to match what l writes.
     */
    override fun toString(): String = "SellingRegistersQuery(after=" + this.after + ", first=" + N_2.f + ", includeDeleted=false)"

    /**
     * Equal queries share the same after value, so they produce equal hashes.
     */
    override fun hashCode(): Int = ProductUtils.hashCombine(N_2.f, this.after.hashCode() * 31, 31)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is SellingRegistersQuery) {
            return this.after == other.after && N_2.f == N_2.f
        }
        return false
    }
}
