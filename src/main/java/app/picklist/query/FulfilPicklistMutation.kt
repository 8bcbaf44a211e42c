/*
 * Builds, as static Apollo compiled selections, the field tree for the fulfilPicklist mutation.
 * Its single root field takes fulfilmentType and picklistID values and returns a list of
 * fulfillments. Data flows bottom-up: fulfillmentSelections feeds fulfillmentsField, which feeds
 * fulfilPicklistField, which root exposes. Kotlin initializes object properties top to bottom, so
 * each list must stay declared above the property that reads it.
 */
package app.picklist.query

import androidx.datastore.preferences.protobuf.NavItem
import api.schema.FulfillmentSchema
import api.schema.MutationInputs
import api.schema.SaleType
import api.schema.StringScalar
import app.graphql.runtime.SalesHelpers
import app.helpers.ValueHelpers
import app.pick.FulfillmentSelections
import com.stripe.bbpos.sdk.FlowUpdates
import graphql.Field2
import graphql.FieldArgument
import graphql.InlineFragment
import com.apollographql.apollo.api.Optional.Present
import com.apollographql.apollo.api.CompiledSelection

// GraphQL mutation for fulfilling a picklist
object FulfilPicklistMutation {

    @JvmField
    val fulfillmentSelections = listOf<CompiledSelection>(
        Field2(
            "__typename",
            SalesHelpers.scalarFieldType("__typename", "name", "type", StringScalar.type),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        InlineFragment(
            "Fulfillment",
            FlowUpdates.possibleTypes("Fulfillment", "Fulfillment", "typeCondition", "possibleTypes"),
            emptyList(),
            FulfillmentSelections.fulfillmentSelections,
        ),
    )

    /**
     * A one-element list wrapping the fulfillments field, typed through SalesHelpers.listFieldType
     * with FulfillmentSchema.schema. The same fulfillmentSelections list is passed both to
     * SalesHelpers.fieldArguments and as the child selections, so editing it changes both uses.
     */
    @JvmField
    val fulfillmentsField = listOf(
        Field2(
            "fulfillments",
            SalesHelpers.listFieldType("fulfillments", "name", "type", FulfillmentSchema.schema),
            emptyList(),
            SalesHelpers.fieldArguments("selections", fulfillmentSelections),
            fulfillmentSelections,
        )
    )

    /**
     * Takes two arguments, bound by the names fulfilmentType and picklistID, and Present marks
     * each value as set rather than absent. fulfillmentsField is passed both inside the argument
     * list and as the field's selections.
     */
    @JvmField
    val fulfilPicklistField = NavItem.singleFieldList(
        "fulfilPicklist",
        SaleType.saleType,
        ValueHelpers.fieldConditions("fulfilPicklist", "name", "type", SaleType.saleType),
        FlowUpdates.argumentList(
            arrayOf(
                FieldArgument(
                    MutationInputs.fulfilmentTypeVariableI,
                    Present(FlowUpdates.variable(MutationInputs.fulfilmentTypeVariableI, "definition", "fulfilmentType")),
                ),
                FieldArgument(
                    MutationInputs.picklistIdVariable,
                    Present(FlowUpdates.variable(MutationInputs.picklistIdVariable, "definition", "picklistID")),
                ),
            ),
            "arguments",
            fulfillmentsField,
            "selections",
        ),
        fulfillmentsField,
    )

    /** The operation's root selections. */
    @JvmField
    val root: List<Any?> = fulfilPicklistField
}
