/*
 * Describes one Apollo GraphQL mutation that removes a product from a bin location. Its operation
 * name serves as both id and name, and document() supplies the query text. serializeV writes the
 * variables, adapter() parses the response into RemoveProductFromBinLocationData, and rootField()
 * describes the same selection as a tree of compiled fields.
 */
package binlocation

import api.schema.MutationInputs
import api.schema.RemoveProductFromBinLocationInput
import api.schema.RemoveProductFromBinLocationResponseType
import app.binlocation.RemoveProductFromBinLocationData
import app.graphql.adapter3.GraphqlTypeAdapter
import app.graphql.adapter5.RemoveProductFromBinLocationAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import graphql.Mutation

/**
 * Removes a product from one bin location (written from its caller, LocationsRepository, beside the
 * other bin-location mutations of app/binlocation); the result carries productID and binLocationID.
 */
data class ProductRemoveFromBinLocationMutation(
    val input: Optional<RemoveProductFromBinLocationInput?>
) : Mutation<RemoveProductFromBinLocationData> {
    /**
     * id() returns the operation name itself, not a hash of the document text.
     */
    override fun id(): String = OPERATION_NAME

    override fun document(): String =
        "mutation ProductRemoveFromBinLocation(\$input: RemoveProductFromBinLocationInput) { removeProductFromBinLocation(input: \$input) { productID binLocationID } }"

    override fun name(): String = OPERATION_NAME

    override fun serializeV(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // An absent input writes no "input" key at all, while Present(null) writes the key with a
        // JSON null through the nullable adapter.
        if (input is Optional.Present) {
            writer.name("input")
            // obj(false) writes the input object directly without buffering, and nullable() lets a
            // present null value through.
            GraphqlTypeAdapter.binLocationInputAdapter.obj(false).nullable()
                .toJson(writer, customScalarAdapters, input.value)
        }
    }

    override fun adapter(): Adapter<RemoveProductFromBinLocationData> = RemoveProductFromBinLocationAdapter.obj(false)

    /**
     * The tree gives the name data, the mutation type and one nested entry,
     * removeProductFromBinLocation, with a non-null response type. That entry's input argument
     * refers to the variable named input, which must match $input in document() and the key
     * serializeV writes.
     */
    override fun rootField() = l2.m_2(
        "data",
        MutationInputs.mutationType,
        emptyList(),
        emptyList(),
        listOf(
            l2.m_2(
                "removeProductFromBinLocation",
                CompiledNotNullType(RemoveProductFromBinLocationResponseType.removeProductFromBinLocationResponseType),
                emptyList(),
                listOf(l2.k_2(CompiledArgumentDefinition.Builder("input").build(), Optional.Present(CompiledVariable("input")))),
                emptyList(),
            )
        ),
    )

    /**
     * The same text follows "mutation" in document(), so changing one without the other would make
     * name() disagree with the query text.
     */
    companion object {
        const val OPERATION_NAME = "ProductRemoveFromBinLocation"
    }
}
