/*
 * Describes the mutation that moves a product to another bin location by sublevels: document, name
 * and id identify the operation, serializeV writes the input variable, and adapter() decodes the
 * reply into ReassignProductBinLocationData. The selection set asks only for
 * destinationBinLocationID, the single field of the result type.
 */
package app.binlocation

import app.graphql.adapter5.ReassignProductBinLocationBySublevelsAdapter
import api.schema.MutationInputs
import app.graphql.adapter3.GraphQlInputAdapter
import app.helpers.ValueHelpers
import app.inventory.schema.ReassignBinLocationSchema
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import graphql.Field2
import graphql.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter

data class ReassignProductToBinLocationSubLevelsMutation(
    val input: Optional<*>
) : Mutation<ReassignProductBinLocationData> {
    override fun id(): String = "1365e64737f2d4401acc936a80aa15f40bed3fc10230c91d59c383d299d48b64"

    override fun document(): String = "mutation ReassignProductToBinLocationSubLevels(\$input: ReassignProductBinLocationBySublevelsInput) { reassignProductBinLocationBySublevels(input: \$input) { destinationBinLocationID } }"

    override fun name(): String = "ReassignProductToBinLocationSubLevels"

    override fun serializeV(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("input")
         // The input object adapter is wrapped in nullable and present layers, matching the
         // nullable $input in the document and the Optional held in input; the key written just
         // before must stay "input" to match the variable.
         Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(GraphQlInputAdapter.reassignProductBinLocationBySublevelsInput, false))).toJson(writer, customScalarAdapters, input)
    }

    override fun adapter(): Adapter<ReassignProductBinLocationData> = Adapters.objectAdapter(ReassignProductBinLocationBySublevelsAdapter, false)

    override fun rootField(): Field2 = Field2("data", MutationInputs.mutationType, ValueHelpers.fieldConditions("data", "name", "type", MutationInputs.mutationType), emptyList(), ReassignBinLocationSchema.selections
    )
}
