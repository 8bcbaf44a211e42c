/*
 * Describes the mutation that creates a bin location sublevel: it provides the document, name and
 * id, writes the input variable through serializeV, and reads the reply into
 * BinLocationSublevelCreateData via adapter(). Only the new sublevel's id is selected, and the
 * Data type allows the whole create result to be null.
 */
package app.binlocation

import app.graphql.adapter5.BinLocationSublevelCreateAdapter
import api.schema.MutationInputs
import app.graphql.adapter3.GraphQlInputAdapter
import app.helpers.ValueHelpers
import app.inventory.schema.CreateBinLocationSchema
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import graphql.Field2
import graphql.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter

data class CreateSubLevelWithValueMutation(
    val input: Optional<*>
) : Mutation<BinLocationSublevelCreateData> {
    override fun id(): String = "159eb5a6142ae111716518609ae28547b3aeb706a296c1a3705eb1b6e814a9d2"

    override fun document(): String = "mutation CreateSubLevelWithValue(\$input: BinLocationSublevelCreateInput) { binLocationSublevelCreate(input: \$input) { id } }"

    override fun name(): String = "CreateSubLevelWithValue"

    override fun serializeV(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("input")
         // Same adapter nesting as the other bin location mutations, but built on the create input
         // adapter; the nullable layer matches the document's $input, which has no "!".
         Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(GraphQlInputAdapter.binLocationSublevelCreateInput, false))).toJson(writer, customScalarAdapters, input)
    }

    override fun adapter(): Adapter<BinLocationSublevelCreateData> = Adapters.objectAdapter(BinLocationSublevelCreateAdapter, false)

    override fun rootField(): Field2 = Field2("data", MutationInputs.mutationType, ValueHelpers.fieldConditions("data", "name", "type", MutationInputs.mutationType), emptyList(), CreateBinLocationSchema.selections
    )
}
