/*
 * Builds the updatePicklist mutation that moves a picklist to IN_PROGRESS and passes a userID with
 * it. The single input map takes id from picklistId and userID from userId, fixes the state, and
 * sends an empty lineItems list. The response is read through pickListSelections. Declaration
 * order matters, because updatePicklistField reads pickListSelections during initialization.
 */
package app.picklist.query

import androidx.datastore.preferences.protobuf.NavItem
import api.schema.MutationInputs
import api.schema.PicklistType2
import api.schema.StringScalar
import app.graphql.runtime.SalesHelpers
import app.helpers.ValueHelpers
import app.pick.PickSelections
import app.bravilio.ProductUtils
import com.stripe.bbpos.sdk.FlowUpdates
import com.apollographql.apollo.api.CompiledVariable
import graphql.Field2
import graphql.InlineFragment
import com.apollographql.apollo.api.Optional.Present
import com.apollographql.apollo.api.CompiledSelection

// GraphQL mutation for updating picklist state to "in progress"
object UpdatePicklistInProgressMutation {

    /**
     * Uses the same __typename and Picklist fragment as the other update mutations. Editing it
     * changes only this object's copy.
     */
    @JvmField
    val pickListSelections = listOf<CompiledSelection>(
        Field2(
            "__typename",
            SalesHelpers.scalarFieldType("__typename", "name", "type", StringScalar.type),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        InlineFragment(
            "Picklist",
            FlowUpdates.possibleTypes("Picklist", "Picklist", "typeCondition", "possibleTypes"),
            emptyList(),
            PickSelections.pickListSelections,
        ),
    )

    /**
     * Unlike the note and complete variants, this input carries userID and no note. GraphQL input
     * keys must match the schema's field names exactly, so the key keeps its capital ID even
     * though the variable name is userId.
     */
    @JvmField
    val updatePicklistField = NavItem.singleFieldList(
        "updatePicklist",
        PicklistType2.type,
        ValueHelpers.fieldConditions("updatePicklist", "name", "type", PicklistType2.type),
        ProductUtils.singleArgumentList(
            MutationInputs.fulfilmentTypeVariable,
            Present(mapOf(
                "id" to CompiledVariable("picklistId"),
                "userID" to CompiledVariable("userId"),
                "state" to "IN_PROGRESS", // IN_PROGRESS state
                "lineItems" to emptyList<Any>()
            )),
            "arguments",
            pickListSelections,
            "selections",
        ),
        pickListSelections,
    )

    /** The operation's root selections. */
    @JvmField
    val root: List<Any?> = updatePicklistField
}
