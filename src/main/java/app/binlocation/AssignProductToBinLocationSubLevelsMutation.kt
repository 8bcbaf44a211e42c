/*
 * Describes the assign-by-sublevels mutation as a GraphQL operation: it supplies the document
 * text, name and id, writes the input variable to JSON, and gives the adapter that reads the
 * response into AssignProductToBinLocationBySublevelsData. The productID in the selection set is
 * the only field the result type holds.
 */
package app.binlocation

import app.graphql.adapter5.AssignProductToBinLocationBySublevelsAdapter
import api.schema.MutationInputs
import app.graphql.adapter3.GraphQlInputAdapter
import app.helpers.ValueHelpers
import app.inventory.schema.AssignBinLocationSchema
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import graphql.Field2
import graphql.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter

data class AssignProductToBinLocationSubLevelsMutation(
    val input: Optional<*>
) : Mutation<AssignProductToBinLocationBySublevelsData> {
    override fun id(): String = "6b98ccff9eecac08f2cdb6dbc4a090afb9c1a8abed534c7bd6b692fc08cf90f4"

    override fun document(): String = "mutation AssignProductToBinLocationSubLevels(\$input: AssignProductToBinLocationBySublevelsInput) { assignProductToBinLocationBySublevels(input: \$input) { productID } }"

    override fun name(): String = "AssignProductToBinLocationSubLevels"

    override fun serializeV(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // The key must match the $input variable name in the document.
        writer.name("input")
        // The adapters nest outward from the input object adapter: the nullable layer matches the
        // document's $input, declared without "!", and the outer present layer takes the Optional
        // held in input.
        Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(GraphQlInputAdapter.assignProductToBinLocationBySublevelsInput, false)))
                .toJson(writer, customScalarAdapters, input)
    }

    override fun adapter(): Adapter<AssignProductToBinLocationBySublevelsData> = Adapters.objectAdapter(AssignProductToBinLocationBySublevelsAdapter, false)

    override fun rootField(): Field2 = Field2("data", MutationInputs.mutationType, ValueHelpers.fieldConditions("data", "name", "type", MutationInputs.mutationType), emptyList(), AssignBinLocationSchema.selections
    )
}
