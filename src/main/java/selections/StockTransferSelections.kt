/*
 * Holds Apollo compiled selections for two stock-transfer mutations. Each is a single root field
 * with one scalar subfield, built with m_2 and wrapped by p_2.b.
 */
package selections

import api.schema.IdScalar
import api.schema.StringScalar
import com.apollographql.apollo.api.CompiledField
import l2.m_2
import l2.p_2

/** createStockTransfer(stockTransfer: $input) { id } */
object CreateStockTransferSelections {
    /**
     * Only the new transfer's id is selected, so nothing else about the created transfer comes
     * back in the response.
     */
    val selections: List<CompiledField> = listOf(
        m_2("createStockTransfer", api.schema.MutationInputs.mutationType, emptyList(), emptyList(),
            listOf(m_2("id", p_2.b(IdScalar.type), emptyList(), emptyList(), emptyList())))
    )
}

/** sendStockTransfer(id: $id) { transferNumber } */
object SendStockTransferSelections {
    /**
     * Sending selects only transferNumber, typed as a String scalar, from the sendStockTransfer
     * result.
     */
    val selections: List<CompiledField> = listOf(
        m_2("sendStockTransfer", api.schema.MutationInputs.mutationType, emptyList(), emptyList(),
            listOf(m_2("transferNumber", p_2.b(StringScalar.type), emptyList(), emptyList(), emptyList())))
    )
}
