/*
 * Describes the GetSellingRegister query, which fetches one register by id along with its outlet
 * and receipt template details. The fixed identifier, name and document text describe the
 * operation, and the adapter reads the response into RegisterQuery. The root field is compiled
 * from the query type and RegisterSelections. When a request is built, l writes the id variable.
 * Because this is a data class, equality and hash depend on id alone.
 */
package app.selling

import com.apollographql.apollo.api.Adapter
import api.schema.QueryArguments
import app.graphql6.RegisterAdapter
import app.graphql7.RegisterSelections
import app.helpers.ValueHelpers
import l2.Q_2
import l2.c_2
import com.apollographql.apollo.api.CompiledField
import l2.m_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.f_2

data class GetSellingRegisterQuery(val id: String) : Q_2<RegisterQuery> {

    /**
     * Fixed identifier for this operation, the same for every instance whatever id is set.
     */
    override fun id(): String = "4278cff66e9f849942eb44eb740acf2c6f4ee9012b58328830dd594dcf31bbe4"

    override fun name(): String = "GetSellingRegister"

    /**
     * The register fragment spreads the outlet and receipt template fragments, so all three
     * fragment definitions must stay in this text.
     */
    override fun e(): String =
        "query GetSellingRegister(\$id: ID!) { register(id: \$id) { __typename ...MobileSellingRegisterFragment } }  fragment MobileSellingOutletFragment on Outlet { id name currency currencySymbol attributes { addCustomerPrompt lowStockWarning } }  fragment MobileSellingReceiptTemplateFragment on ReceiptTemplate { id name isA4 }  fragment MobileSellingRegisterFragment on Register { id name outlet { __typename ...MobileSellingOutletFragment } openSequenceID receiptTemplate { __typename ...MobileSellingReceiptTemplateFragment } cashManagedPaymentTypeID isOpen }"

    /**
     * Response parsing goes through RegisterAdapter, so its fields must line up with the
     * selections in the document.
     */
    override fun adapter(): Adapter<RegisterQuery> = c_2.c(RegisterAdapter, false)

    /**
     * The root field is named "data" and typed by the query type, with no arguments and with the
     * selections from RegisterSelections.
     */
    override fun i(): CompiledField = m_2(
        "data",
        QueryArguments.queryTypeDef,
        ValueHelpers.emptyListForK("data", "name", "type", QueryArguments.queryTypeDef),
        emptyList(),
        RegisterSelections.querySelections
    )

    /**
     * The key written here must match the $id variable declared in the document.
     */
    override fun l(writer: f_2, customScalarAdapters: CustomScalarAdapters, otherValue: Boolean) {
        writer.y("id")
        c_2.a.u(writer, customScalarAdapters, this.id)
    }
}
