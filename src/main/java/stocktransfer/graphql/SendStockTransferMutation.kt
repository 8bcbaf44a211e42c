/*
 * Describes the SendStockTransfer GraphQL mutation, which takes one transfer id and returns its
 * transferNumber, parsed into SendStockTransferData by the configured adapter.
 */
package stocktransfer.graphql

import stock.transfer.adapters.SendStockTransferAdapter
import app.helpers.ValueHelpers
import l2.I_2
import l2.c_2
import l2.m_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.f_2
import api.schema.MutationInputs
import selections.SendStockTransferSelections

data class SendStockTransferMutation(
    val id: String,
) : I_2<SendStockTransferData> {
    override fun adapter() = c_2.c(SendStockTransferAdapter, false)

    /**
     * The operation requires a non-null ID, and the response selects only transferNumber.
     */
    override fun e() =
        "mutation SendStockTransfer(\$id: ID!) { sendStockTransfer(id: \$id) { transferNumber } }"

    override fun i() = m_2(
        "data",
        MutationInputs.mutationType,
        ValueHelpers.emptyListForK("data", "name", "type", MutationInputs.mutationType),
        emptyList(),
        SendStockTransferSelections.selections
    )

    override fun id() = "ea47a7ff76140a5cdb7fee3f6d5a8d8fa9d8612967ec9869b70168b197fc74ba"

    override fun l(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // This key must match the $id variable declared in e().
        writer.y("id")
        // Writes the id string value right after its name.
        c_2.a.u(writer, customScalarAdapters, id)
    }

    override fun name() = "SendStockTransfer"
}
