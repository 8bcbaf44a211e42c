/*
 * Defines the selection tree for the outlets query. Its root field takes after and
 * userAccessibleOnly values and returns a connection holding pageInfo and a list of outlets.
 * pageInfoSelections and outletSelections feed outletsSelections, which feeds outletsField, which
 * root exposes. Kotlin initializes object properties in declaration order, so that order must be
 * kept. pageInfo carries endCursor and hasNextPage, the usual cursor-paging pair beside the after
 * argument.
 */
package app.picklist.query

import androidx.datastore.preferences.protobuf.NavItem
import api.schema.BooleanScalar
import api.schema.OutletType
import api.schema.OutletsConnectionType
import api.schema.PageInfoType
import api.schema.QueryArguments
import api.schema.StringScalar
import app.catalog.fragments.OutletSelections
import app.graphql.runtime.SalesHelpers
import app.helpers.ValueHelpers
import com.stripe.bbpos.sdk.FlowUpdates
import graphql.Field2
import graphql.FieldArgument
import graphql.InlineFragment
import com.apollographql.apollo.api.Optional.Present
import com.apollographql.apollo.api.CompiledSelection

// GraphQL query for fetching outlets data
object OutletsQuery {

    /**
     * Requests only endCursor (a string) and hasNextPage (a boolean). Unlike the paging list in
     * PicklistsPagedQuery, there is no startCursor here.
     */
    @JvmField
    val pageInfoSelections = listOf(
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
     * Requests __typename plus an inline fragment that applies OutletSelections.selections only
     * when the returned object is an Outlet.
     */
    @JvmField
    val outletSelections = listOf<CompiledSelection>(
        Field2(
            "__typename",
            SalesHelpers.scalarFieldType("__typename", "name", "type", StringScalar.type),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        InlineFragment(
            "Outlet",
            FlowUpdates.possibleTypes("Outlet", "Outlet", "typeCondition", "possibleTypes"),
            emptyList(),
            OutletSelections.selections,
        ),
    )

    /**
     * The connection body is pageInfo, typed through FlowUpdates.objectFieldType, followed by
     * outlets, typed through SalesHelpers.objectListFieldType. Each field passes its child list
     * both to fieldArguments and as its selections.
     */
    @JvmField
    val outletsSelections = listOf(
        Field2(
            "pageInfo",
            FlowUpdates.objectFieldType("pageInfo", "name", "type", PageInfoType.type),
            emptyList(),
            SalesHelpers.fieldArguments("selections", pageInfoSelections),
            pageInfoSelections,
        ),
        Field2(
            "outlets",
            SalesHelpers.objectListFieldType("outlets", "name", "type", OutletType.type),
            emptyList(),
            SalesHelpers.fieldArguments("selections", outletSelections),
            outletSelections,
        ),
    )

    /**
     * Both arguments are bound by name, after and userAccessibleOnly, and each is wrapped in
     * Present. Adding an argument means adding another FieldArgument entry to this array.
     */
    @JvmField
    val outletsField = NavItem.singleFieldList(
        "outlets",
        OutletsConnectionType.type,
        ValueHelpers.fieldConditions("outlets", "name", "type", OutletsConnectionType.type),
        FlowUpdates.argumentList(
            arrayOf(
                FieldArgument(
                    QueryArguments.idAndAfter,
                    Present(FlowUpdates.variable(QueryArguments.idAndAfter, "definition", "after")),
                ),
                FieldArgument(
                    QueryArguments.userAccessibleOnlyArg,
                    Present(FlowUpdates.variable(QueryArguments.userAccessibleOnlyArg, "definition", "userAccessibleOnly")),
                ),
            ),
            "arguments",
            outletsSelections,
            "selections",
        ),
        outletsSelections,
    )

    /** The operation's root selections. */
    @JvmField
    val root: List<Any?> = outletsField
}
