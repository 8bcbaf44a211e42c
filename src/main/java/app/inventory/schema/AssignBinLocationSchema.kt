package app.inventory.schema

import api.schema.AssignProductToBinLocationBySublevelsResponseType
import api.schema.IdScalar
import api.schema.MutationInputs
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

/** The selections of the AssignProductToBinLocationSubLevels mutation: assignProductToBinLocationBySublevels(input: $input) { productID }. */
object AssignBinLocationSchema {
    val selections: List<CompiledField> = listOf(
        CompiledField.Builder("assignProductToBinLocationBySublevels", AssignProductToBinLocationBySublevelsResponseType.assignProductToBinLocationBySublevelsResponseType)
            .arguments(listOf(CompiledArgument.Builder(MutationInputs.inputVariable).value(CompiledVariable("input")).build()))
            .selections(listOf(CompiledField.Builder("productID", IdScalar.type.notNull()).build()))
            .build()
    )
}
