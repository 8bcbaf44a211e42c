package app.inventory.schema

import api.schema.BinLocationSublevelType
import api.schema.IdScalar
import api.schema.MutationInputs
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

/** The selections of the CreateSubLevelWithValue mutation: binLocationSublevelCreate(input: $input) { id }. */
object CreateBinLocationSchema {
    val selections: List<CompiledField> = listOf(
        CompiledField.Builder("binLocationSublevelCreate", BinLocationSublevelType.type)
            .arguments(listOf(CompiledArgument.Builder(MutationInputs.inputVariable).value(CompiledVariable("input")).build()))
            .selections(listOf(CompiledField.Builder("id", IdScalar.type.notNull()).build()))
            .build()
    )
}
