/*
 * Describes the SendReceipt GraphQL mutation, which passes a sale id and a SendReceiptInput to the
 * sendReceipt field and reads back success plus an optional error code and message into
 * SendReceiptData. l() writes both required variables, saleId first and then input. adapter() and
 * i() tie the response to SendReceiptData and to the mutation root type.
 */
package app.sales.api

import com.apollographql.apollo.api.Adapter
import app.graphql.adapter3.GraphqlTypeAdapter
import app.helpers.ValueHelpers
import app.sales.adapter.SendReceiptDataAdapter
import app.schema.SendReceiptSchemas
import api.schema.MutationInputs
import api.schema.SendReceiptInput
import l2.I_2
import l2.c_2
import com.apollographql.apollo.api.CompiledField
import l2.m_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.f_2

data class SendReceiptMutation(
    val saleId: String,
    val input: SendReceiptInput,
) : I_2<SendReceiptData> {
    override fun name(): String = "SendReceipt"

    // GraphQL document of the operation
    override fun e(): String =
        "mutation SendReceipt(\$saleId: String!, \$input: SendReceiptInput!) { sendReceipt(saleID: \$saleId, input: \$input) { success error { code message } } }"

    override fun id(): String =
        "96f4bb027109d864bfe9dd49c701670c7e684690f775b937d7c0c1cdefc852ba"

    // Writes the operation variables
    override fun l(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // The key is the variable name saleId. The document binds it to the server argument
        // spelled saleID, so the two spellings must not be unified here.
        writer.y("saleId")
        c_2.a.u(writer, customScalarAdapters, saleId)
        writer.y("input")
        // input is non-null and written unconditionally, matching the SendReceiptInput!
        // declaration.
        c_2.c(GraphqlTypeAdapter.sendReceiptInputAdapter, false).u(writer, customScalarAdapters, input)
    }

    override fun adapter(): Adapter<SendReceiptData> =
        c_2.c(SendReceiptDataAdapter, false)

    // Root "data" field with the operation's selections
    override fun i(): CompiledField =
        m_2("data", MutationInputs.mutationType, ValueHelpers.fieldList("data", "name", "type", MutationInputs.mutationType), emptyList(),
        SendReceiptSchemas.sendReceiptField)

}
