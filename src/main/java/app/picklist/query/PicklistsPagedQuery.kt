/*
 * Builds the selection tree for picklistsPaged, a cursor-paged listing of picklists. The root
 * field takes six values by name (after, direction, limit, orderBy, outletId and pickable). It
 * returns a connection holding a picklists list and pageInfo. pickListSelections and
 * pageInfoSelections feed picklistsPagedSelections, which feeds picklistsPagedField and then root.
 * Kotlin initializes object properties in declaration order, so that order has to hold.
 */
package app.picklist.query

import androidx.datastore.preferences.protobuf.NavItem
import api.schema.BooleanScalar
import api.schema.PageInfoType
import api.schema.PicklistType2
import api.schema.PicklistsConnectionType
import api.schema.QueryArguments
import api.schema.StringScalar
import app.graphql.runtime.SalesHelpers
import app.helpers.ValueHelpers
import app.pick.PickSelections
import com.stripe.bbpos.sdk.FlowUpdates
import graphql.Field2
import graphql.FieldArgument
import graphql.InlineFragment
import com.apollographql.apollo.api.Optional.Present
import com.apollographql.apollo.api.CompiledSelection

// GraphQL query for fetching paginated picklists
object PicklistsPagedQuery {

    /**
     * Has the same shape as PicklistQuery.pickListSelections: __typename, then
     * PickSelections.pickListSelections under a Picklist type condition. Changing
     * PickSelections.pickListSelections reaches every picklist object in this package at once,
     * while editing this list changes only this query.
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
     * Requests startCursor, endCursor and hasNextPage. Among the queries here, only this one asks
     * for startCursor, since OutletsQuery requests just the last two.
     */
    @JvmField
    val pageInfoSelections = listOf(
        Field2(
            "startCursor",
            SalesHelpers.scalarFieldType("startCursor", "name", "type", StringScalar.type),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        Field2(
            "endCursor",
            SalesHelpers.scalarFieldType("endCursor", "name", "type", StringScalar.type),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        Field2(
            "hasNextPage",
            SalesHelpers.scalarFieldType("hasNextPage", "name", "type", BooleanScalar.type),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
    )

    /**
     * Lists picklists first and pageInfo second. Each Field2 passes one variable both to
     * SalesHelpers.fieldArguments and as its selections, so editing that list updates both uses.
     */
    @JvmField
    val picklistsPagedSelections = listOf(
        Field2(
            "picklists",
            SalesHelpers.objectListFieldType("picklists", "name", "type", PicklistType2.type),
            emptyList(),
            SalesHelpers.fieldArguments("selections", pickListSelections),
            pickListSelections,
        ),
        Field2(
            "pageInfo",
            FlowUpdates.objectFieldType("pageInfo", "name", "type", PageInfoType.type),
            emptyList(),
            SalesHelpers.fieldArguments("selections", pageInfoSelections),
            pageInfoSelections,
        ),
    )

    /**
     * Holds six FieldArgument entries, each a QueryArguments key wrapped in Present with a name.
     * For example, the name pickable is paired with QueryArguments.statesPickable, and outletId
     * with QueryArguments.outletIdArg.
     */
    @JvmField
    val picklistsPagedField = NavItem.singleFieldList(
        "picklistsPaged",
        PicklistsConnectionType.type,
        ValueHelpers.fieldConditions("picklistsPaged", "name", "type", PicklistsConnectionType.type),
        FlowUpdates.argumentList(
            arrayOf(
                FieldArgument(
                    QueryArguments.afterCursor,
                    Present(FlowUpdates.variable(QueryArguments.afterCursor, "definition", "after")),
                ),
                FieldArgument(
                    QueryArguments.directionArg,
                    Present(FlowUpdates.variable(QueryArguments.directionArg, "definition", "direction")),
                ),
                FieldArgument(
                    QueryArguments.limitArg,
                    Present(FlowUpdates.variable(QueryArguments.limitArg, "definition", "limit")),
                ),
                FieldArgument(
                    QueryArguments.orderByArg,
                    Present(FlowUpdates.variable(QueryArguments.orderByArg, "definition", "orderBy")),
                ),
                FieldArgument(
                    QueryArguments.outletIdArg,
                    Present(FlowUpdates.variable(QueryArguments.outletIdArg, "definition", "outletId")),
                ),
                FieldArgument(
                    QueryArguments.statesPickable,
                    Present(FlowUpdates.variable(QueryArguments.statesPickable, "definition", "pickable")),
                ),
            ),
            "arguments",
            picklistsPagedSelections,
            "selections",
        ),
        picklistsPagedSelections,
    )

    /** The operation's root selections. */
    @JvmField
    val root: List<Any?> = picklistsPagedField
}
