/*
 * Defines the CreateBraroLin mutation, which sends a list of CreateStockAdjustmentData inputs as
 * the braroLin variable and asks for the id of each created result. The client reads the operation
 * name, document text and id from the companion constants. It writes the variables through
 * serializeVariables and parses the response with the adapter into CreateBraroLinData. rootField
 * describes the response selection under the mutation type.
 */
package app.brarolin

import api.schema.CreateStockAdjustmentData
import api.schema.MutationInputs

import app.graphql.adapter3.GraphQlInputAdapter
import com.apollographql.apollo.api.Adapter

import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import graphql.Field2
import graphql.Mutation

import com.apollographql.apollo.api.json.JsonWriter

import query.adapters.CreateBraroLinAdapter
import query.selections.CreateStockAdjustmentsSelections

data class CreateBraroLinMutation(
    val braroLin: List<CreateStockAdjustmentData>
) : Mutation<CreateBraroLinData> {
    override fun name() = OPERATION_NAME

    override fun document() = OPERATION_DOCUMENT

    override fun id() = OPERATION_ID

    override fun rootField() = Field2(
        "data",
        MutationInputs.mutationType,
        emptyList(),
        emptyList(),
        CreateStockAdjustmentsSelections.root
    )

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("braroLin")
        // The name written above must match the braroLin variable in OPERATION_DOCUMENT;
        // each element goes through the input adapter.
        Adapters.list(Adapters.obj(GraphQlInputAdapter.ADAPTER_4, false)).toJson(writer, customScalarAdapters, braroLin)
    }

    override fun adapter(): Adapter<CreateBraroLinData> {
        return Adapters.obj(CreateBraroLinAdapter, false)
    }

    companion object {
        const val OPERATION_ID = "c26d6c8ca06ff55db42a06183c2386f17cc11d8bad9c321529b4975778efcbc8"

        /**
         * The variable is declared as a non-null list of non-null items, so the list passed in
         * must hold no nulls.
         */
        const val OPERATION_DOCUMENT =
            "mutation CreateBraroLin(\$braroLin: [CreateStockAdjustmentData!]!) { createBraroLin(braroLin: \$braroLin) { id } }"

        const val OPERATION_NAME = "CreateBraroLin"
    }
}
