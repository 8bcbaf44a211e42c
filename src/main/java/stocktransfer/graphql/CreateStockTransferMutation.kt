/*
 * Describes the CreateStockTransfer GraphQL mutation: its operation text, name and id, how its
 * single input variable is written, and which adapter parses the response into
 * CreateStockTransferMutationData. The response selects only the new transfer's id.
 */
package stocktransfer.graphql

import stock.transfer.adapters.CreateStockTransferAdapter
import app.graphql.adapter3.GraphQlInputAdapter
import app.helpers.ValueHelpers
import l2.I_2
import l2.c_2
import l2.m_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.f_2
import api.schema.CreateStockTransferData
import api.schema.MutationInputs
import selections.CreateStockTransferSelections

data class CreateStockTransferMutation(
    val input: CreateStockTransferData,
) : I_2<CreateStockTransferMutationData> {
    override fun adapter() = c_2.c(CreateStockTransferAdapter, false)

    /**
     * The dollar signs are escaped so that Kotlin keeps the GraphQL variable reference literally
     * instead of treating it as string interpolation.
     */
    override fun e() =
        "mutation CreateStockTransfer(\$input: CreateStockTransferData!) { createStockTransfer(stockTransfer: \$input) "+
            "{ id } }"

    override fun i() = m_2(
        "data",
        MutationInputs.mutationType,
        ValueHelpers.emptyListForK("data", "name", "type", MutationInputs.mutationType),
        emptyList(),
        CreateStockTransferSelections.selections
    )

    override fun id() = "dd1665c729b9a79fc7f5473fc0378c4c674b57a1683fe2a447431d27edbb80df"

    override fun l(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // The name written here must match the $input variable in e(), and the value is written
        // right after it.
        writer.y("input")
        c_2.c(GraphQlInputAdapter.ADAPTER_5, false).u(writer, customScalarAdapters, input)
    }

    override fun name() = "CreateStockTransfer"
}
