/*
 * Defines the updatePicklist mutation that records a picked quantity for one line item while
 * keeping the picklist IN_PROGRESS. Its input map nests a single line item, built from the
 * lineItemId and lineItemQuantity variables, under lineItems. The updated picklist comes back
 * through pickListSelections, which must be declared first.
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

object UpdatePicklistLineItemsMutation {

    /**
     * Requests __typename and the shared Picklist fields, as in the other update mutations.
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
     * lineItems holds exactly one map, so each call updates one line item. For example, setting
     * lineItemId to an item's id and lineItemQuantity to 3 sends that item with pickedQuantity 3.
     * The state is IN_PROGRESS on every call, so this mutation never sets COMPLETE.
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
                "state" to "IN_PROGRESS",
                "lineItems" to listOf(
                    mapOf(
                        "id" to CompiledVariable("lineItemId"),
                        "pickedQuantity" to CompiledVariable("lineItemQuantity")
                    )
                )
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
