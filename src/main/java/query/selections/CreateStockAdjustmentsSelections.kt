/*
 * Describes as Apollo compiled fields the selection set of the createBraroLin mutation. Apollo
 * walks this tree of field names, types and arguments when it reads the mutation's response.
 */
package query.selections

import api.schema.IdScalar
import api.schema.MutationInputs
import api.schema.StockAdjustmentType
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

/** The selections of the CreateBraroLin mutation: createBraroLin(braroLin: $braroLin) { id }. */
object CreateStockAdjustmentsSelections {
    /**
     * The field is a non-null list of non-null StockAdjustmentType. Its argument braroLin is bound
     * to the operation variable of the same name, and only id is selected from each item.
     */
    val root: List<CompiledField> = listOf(
        CompiledField.Builder("createBraroLin", StockAdjustmentType.type.notNull().list().notNull())
            .arguments(listOf(CompiledArgument.Builder(MutationInputs.braroLinVariable).value(CompiledVariable("braroLin")).build()))
            .selections(listOf(CompiledField.Builder("id", IdScalar.type.notNull()).build()))
            .build()
    )
}
