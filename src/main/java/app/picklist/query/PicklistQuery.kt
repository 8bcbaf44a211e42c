/*
 * Describes the query that fetches one picklist. Its picklist root field takes a single picklistId
 * value and returns PicklistType2 data, selected through PickSelections.pickListSelections.
 * pickListSelections must stay above picklistField, because object properties initialize top to
 * bottom and picklistField reads it.
 */
package app.picklist.query

import androidx.datastore.preferences.protobuf.NavItem
import api.schema.PicklistType2
import api.schema.QueryArguments
import api.schema.StringScalar
import app.graphql.runtime.SalesHelpers
import app.helpers.ValueHelpers
import app.pick.PickSelections
import app.bravilio.ProductUtils
import com.stripe.bbpos.sdk.FlowUpdates
import graphql.Field2
import graphql.InlineFragment
import com.apollographql.apollo.api.Optional.Present
import com.apollographql.apollo.api.CompiledSelection

object PicklistQuery {

    /**
     * Requests __typename first, then the PickSelections.pickListSelections fields, applied only
     * when the returned type is Picklist. The other picklist objects here repeat this content, but
     * each object keeps its own list.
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
     * Uses ProductUtils.singleArgumentList because there is only one argument:
     * QueryArguments.offsetId, bound by the name picklistId. The multi-argument objects use the
     * array-based FlowUpdates.argumentList instead.
     */
    @JvmField
    val picklistField = NavItem.singleFieldList(
        "picklist",
        PicklistType2.type,
        ValueHelpers.fieldConditions("picklist", "name", "type", PicklistType2.type),
        ProductUtils.singleArgumentList(
            QueryArguments.offsetId,
            Present(FlowUpdates.variable(QueryArguments.offsetId, "definition", "picklistId")),
            "arguments",
            pickListSelections,
            "selections",
        ),
        pickListSelections,
    )

    /** The operation's root selections. */
    @JvmField
    val root: List<Any?> = picklistField
}
