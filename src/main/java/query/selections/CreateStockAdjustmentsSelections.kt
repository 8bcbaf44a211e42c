package query.selections

import api.schema.IdScalar
import api.schema.StockAdjustmentType
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledListType
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledVariable

/**
 * The selections of CreateBraroLin (written from its document, named only by CreateBraroLinMutation):
 * createBraroLin(braroLin) { id }.
 */
object CreateStockAdjustmentsSelections {
    private val braroLinArgument = CompiledArgumentDefinition.Builder("braroLin").build()

    val root = listOf(
        l2.m_2(
            "createBraroLin",
            CompiledNotNullType(CompiledListType(CompiledNotNullType(StockAdjustmentType.type))),
            emptyList(),
            listOf(l2.k_2(braroLinArgument, l2.O_2(CompiledVariable("braroLin")))),
            listOf(l2.m_2("id", CompiledNotNullType(IdScalar.type), emptyList(), emptyList(), emptyList())),
        )
    )
}
