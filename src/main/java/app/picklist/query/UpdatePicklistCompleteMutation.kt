/*
 * Describes the updatePicklist mutation that marks a picklist complete. It sends one input map: id
 * and note come from the picklistId and note variables, the state is fixed, and lineItems is an
 * empty list. The updated picklist is then read through pickListSelections. pickListSelections
 * must stay above updatePicklistField, because object properties initialize top to bottom.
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

// GraphQL mutation for updating picklist state to "complete"
object UpdatePicklistCompleteMutation {

    /**
     * Requests __typename plus the shared PickSelections.pickListSelections fields under a
     * Picklist type condition.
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
     * Callers cannot choose the state, because the literal is built into the input; a different
     * state needs a separate object such as UpdatePicklistInProgressMutation. The CompiledVariable
     * entries are resolved from the operation's variables, while the literal state and the empty
     * lineItems are sent as written.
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
                "state" to "COMPLETE", // COMPLETE state
                "note" to CompiledVariable("note"),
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
