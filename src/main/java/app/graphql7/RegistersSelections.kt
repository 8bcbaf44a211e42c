/*
 * Holds the static selection tree for the paged registers query. Each page returns a registers
 * list, read through __typename and a Register inline fragment, plus a pageInfo object holding the
 * start and end cursors and hasNextPage. querySelections places both under the registers
 * connection field with the after, first and includeDeleted arguments. Declaration order matters,
 * since each property reads the ones above it while the object initializes.
 */
package app.graphql7

import androidx.datastore.preferences.protobuf.Z_2
import api.schema.BooleanScalar
import api.schema.PageInfoType
import api.schema.QueryArguments
import api.schema.RegisterType
import api.schema.RegistersConnectionType
import api.schema.StringScalar
import app.filter.spec.OutletSelections
import app.graphql.runtime.SalesHelpers
import app.helpers.ValueHelpers
import com.stripe.bbpos.sdk.a_2
import compiled.Field2
import compiled.FieldArgument
import compiled.InlineFragment
import com.apollographql.apollo.api.Optional.Present
import com.apollographql.apollo.api.CompiledSelection

// Selections of the paged `registers(after:, first:, includeDeleted:)` query.
object RegistersSelections {
    /**
     * Same shape as the fragment list in RegisterSelections: both build Register objects from
     * OutletSelections.outletFields.
     */
    @JvmField
    val fragmentSelections: List<CompiledSelection> = listOf<CompiledSelection>(
        Field2(
            "__typename",
            ValueHelpers.notNullType("__typename", "name", "type", StringScalar.type),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        InlineFragment(
            "Register",
            a_2.s("Register", "Register", "typeCondition", "possibleTypes"),
            emptyList(),
            OutletSelections.outletFields
        )
    )

    /**
     * These three fields drive paging: a caller can pass one page's endCursor as after for the
     * next request and stop once hasNextPage is false.
     */
    @JvmField
    val pageInfoSelections = listOf(
        Field2(
            "startCursor",
            ValueHelpers.notNullType("startCursor", "name", "type", StringScalar.type),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        Field2(
            "endCursor",
            ValueHelpers.notNullType("endCursor", "name", "type", StringScalar.type),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        Field2(
            "hasNextPage",
            ValueHelpers.notNullType("hasNextPage", "name", "type", BooleanScalar.type),
            emptyList(),
            emptyList(),
            emptyList()
        )
    )

    /**
     * registers and pageInfo are siblings, so a single response carries both the page of registers
     * and the cursors needed to ask for the following page.
     */
    @JvmField
    val registerSelections = listOf(
        Field2(
            "registers",
            ValueHelpers.notNullListType("registers", "name", "type", RegisterType.type),
            emptyList(),
            ValueHelpers.emptySelectionsList("selections", fragmentSelections),
            fragmentSelections
        ),
        Field2(
            "pageInfo",
            a_2.v("pageInfo", "name", "type", PageInfoType.type),
            emptyList(),
            ValueHelpers.emptySelectionsList("selections", pageInfoSelections),
            pageInfoSelections
        )
    )

    @JvmField
    val querySelections = run {
        val type = RegistersConnectionType.type
        val conditions = SalesHelpers.emptyConditions(
            "registers",
            "name",
            "type",
            type
        )
        // Each argument is bound to its query variable and wrapped in Present so it counts as
        // supplied. The three are passed in the order after, first, includeDeleted.
        val after = QueryArguments.afterSingle
        val afterArgument = FieldArgument(after, Present(a_2.w(after, "definition", "after")))
        val first = QueryArguments.firstSingle
        val firstArgument = FieldArgument(first, Present(a_2.w(first, "definition", "first")))
        val includeDeleted = QueryArguments.includeDeletedSingle
        val includeDeletedArgument = FieldArgument(
            includeDeleted,
            Present(a_2.w(includeDeleted, "definition", "includeDeleted"))
        )
        Z_2.r(
            "registers",
            type,
            conditions,
            a_2.t(
                arrayOf(afterArgument, firstArgument, includeDeletedArgument),
                "arguments",
                registerSelections,
                "selections"
            ),
            registerSelections
        )
    }
}
