/*
 * Three objects each hold the compiled selections of one bin-location mutation, all built by
 * inputField around the one shared input argument. They differ only in the root field's name, its
 * type and the name of the id field selected under it. Each selections list is built once, when
 * its object is first used.
 */
package app.inventory.schema

import api.schema.AssignProductToBinLocationBySublevelsResponseType
import api.schema.BinLocationSublevelType
import api.schema.IdScalar
import api.schema.ReassignBinLocationResponseType
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledType
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.Optional

// The selections of the bin-location mutations (written from their documents, named only by the
// mutations in app/binlocation): one root field taking $input, selecting one id back.
private val inputArgument = CompiledArgumentDefinition.Builder("input").build()

/**
 * The argument's value is the variable reference $input wrapped in Optional.Present, so the
 * request passes the input as a variable, never inline; the selected id field is always typed as a
 * non-null ID.
 */
private fun inputField(name: String, type: CompiledType, idField: String) = listOf(
    l2.m_2(
        name,
        type,
        emptyList(),
        listOf(l2.k_2(inputArgument, Optional.Present(CompiledVariable("input")))),
        listOf(l2.m_2(idField, CompiledNotNullType(IdScalar.type), emptyList(), emptyList(), emptyList())),
    )
)

object AssignBinLocationSchema {
    // Gives assignProductToBinLocationBySublevels(input: $input) { productID } under a non-null
    // response type.
    val selections = inputField(
        "assignProductToBinLocationBySublevels",
        CompiledNotNullType(AssignProductToBinLocationBySublevelsResponseType.assignProductToBinLocationBySublevelsResponseType),
        "productID",
    )
}

object CreateBinLocationSchema {
    /**
     * Unlike the other two, this root type is not wrapped non-null, so this field may come back
     * null.
     */
    val selections = inputField("binLocationSublevelCreate", BinLocationSublevelType.type, "id")
}

object ReassignBinLocationSchema {
    /**
     * Selects destinationBinLocationID as the only field under the reassignment's non-null
     * response.
     */
    val selections = inputField(
        "reassignProductBinLocationBySublevels",
        CompiledNotNullType(ReassignBinLocationResponseType.responseDefinition),
        "destinationBinLocationID",
    )
}
