package app.inventory.schema

import api.schema.ReassignBinLocationResponseType
import api.schema.IdScalar
import api.schema.MutationInputs
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

/** The selections of the ReassignProductToBinLocationSubLevels mutation: reassignProductBinLocationBySublevels(input: $input) { destinationBinLocationID }. */
object ReassignBinLocationSchema {
    val selections: List<CompiledField> = listOf(
        CompiledField.Builder("reassignProductBinLocationBySublevels", ReassignBinLocationResponseType.responseDefinition)
            .arguments(listOf(CompiledArgument.Builder(MutationInputs.inputVariable).value(CompiledVariable("input")).build()))
            .selections(listOf(CompiledField.Builder("destinationBinLocationID", IdScalar.type.notNull()).build()))
            .build()
    )
}
