/*
 * Holds the static selection tree for the scan query, which looks up a scanned code and asks only
 * for product results. The result type is a non-null list of non-null ScannableType items.
 * scanSelections, built from fragmentSelections, supplies the child selections, so both must be
 * declared before scanQuerySelections.
 */
package app.graphql7

import api.schema.QueryArguments
import api.schema.ScannableType
import api.schema.StringScalar
import app.filter.spec.ProductSelections
import app.helpers.ValueHelpers
import com.stripe.bbpos.sdk.a_2
import compiled.Field2
import compiled.FieldArgument
import compiled.InlineFragment
import com.apollographql.apollo.api.Optional.Present
import compiled.SchemaBuilder
import com.apollographql.apollo.api.CompiledSelection

// Selections of the `scan(code:, ...)` query, restricted to products.
object ScanSelections {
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
            "Product",
            a_2.s(
                "Product",
                "Product",
                "typeCondition",
                "possibleTypes"
            ),
            emptyList(),
            ProductSelections.productFields
        )
    )

    /**
     * Each scan result is matched twice. The outer Product inline fragment takes
     * fragmentSelections as its children, and those again carry __typename and a Product fragment
     * holding ProductSelections.productFields.
     */
    @JvmField
    val scanSelections: List<CompiledSelection> = listOf<CompiledSelection>(
        Field2(
            "__typename",
            ValueHelpers.notNullType("__typename", "name", "type", StringScalar.type),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        InlineFragment(
            "Product",
            a_2.s(
                "Product",
                "Product",
                "typeCondition",
                "possibleTypes"
            ),
            ValueHelpers.emptySelectionsList("selections", fragmentSelections),
            fragmentSelections
        )
    )

    @JvmField
    val scanQuerySelections = run {
        // The three wrappers give [ScannableType!]!, so neither the list itself nor any item in it
        // may be null.
        val type = SchemaBuilder.notNull(
            SchemaBuilder.list(
                SchemaBuilder.notNull(
                    ScannableType.type
                )
            )
        )
        val conditions = a_2.r()
        val code = QueryArguments.filterAndCode
        val codeArgument = FieldArgument(
            code,
            Present(
                a_2.w(
                    code,
                    "definition",
                    "code"
                )
            )
        )
        // resultTypes is a constant list holding only PRODUCT rather than a variable. Callers
        // therefore cannot change it through query variables; only code is taken from the
        // request's variables.
        val resultTypesArgument = FieldArgument(
            QueryArguments.resultTypesArg,
            Present(
                listOf("PRODUCT")
            )
        )
        ValueHelpers.singleFieldList(
            "scan",
            type,
            conditions,
            a_2.t(
                arrayOf(codeArgument, resultTypesArgument),
                "arguments",
                scanSelections,
                "selections"
            ),
            scanSelections
        )
    }
}
