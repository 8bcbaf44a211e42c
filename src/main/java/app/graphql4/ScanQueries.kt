/*
 * Assembles compiled GraphQL selection lists for a scan query: a base list holding __typename plus
 * a Product-conditioned entry carrying ProductFields.productFields, a detail list nesting that
 * base list one level deeper, and scanQuery, which uses the detail list along with the code
 * argument and a result-types argument of PRODUCT. Each property reads the one declared above it,
 * and object properties are set in declaration order, so that order must stay as it is.
 */
package app.graphql4

import api.schema.QueryArguments
import api.schema.ScannableType
import api.schema.StringScalar
import app.helpers.ValueHelpers
import app.pick.ProductFields
import com.stripe.bbpos.sdk.a_2
import com.apollographql.apollo.api.Optional
import l2.k_2
import l2.m_2
import l2.n_2
import l2.p_2
import com.apollographql.apollo.api.CompiledSelection

object ScanQueries {

    /** Scalar type reference for __typename fields. */
    private val typeRef = StringScalar.definition

    /* ---- shared Product fragment pieces ---- */

    /** The list of Product fields shared across selections. */
    val productSelections: List<CompiledSelection> = run {
        // Each list builds its own __typename field, whose type is the String scalar held in
        // typeRef.
        val typenameField = m_2(
            "__typename",
            ValueHelpers.fieldType("__typename", "name", "type", typeRef),
            emptyList(),
            emptyList(),
            emptyList()
        )
        // The list holds __typename first, then the Product entry whose own selections are
        // ProductFields.productFields.
        listOf<CompiledSelection>(
            typenameField,
            n_2(
                "Product",
                a_2.s("Product", "Product", "typeCondition", "possibleTypes"),
                emptyList(),
                ProductFields.productFields
            )
        )
    }

    /** The list of Product fields nested inside Product. */
    val productDetailSelections: List<CompiledSelection> = run {
        val typenameDetailField = m_2(
            "__typename",
            ValueHelpers.fieldType("__typename", "name", "type", typeRef),
            emptyList(),
            emptyList(),
            emptyList()
        )
        // Here the Product entry's selections are productSelections itself, so the result is two
        // Product levels deep, each with its own __typename.
        listOf<CompiledSelection>(
            typenameDetailField,
            n_2(
                "Product",
                a_2.s("Product", "Product", "typeCondition", "possibleTypes"),
                ValueHelpers.emptySelectionsList("selections", productSelections),
                productSelections
            )
        )
    }

    /* ---- query fields ---- */

    val scanQuery = ValueHelpers.fieldListOf(
        "scan",
        p_2.b(p_2.a(p_2.b(ScannableType.definition))),
        a_2.r(),
        a_2.t(
            arrayOf(
                k_2(
                    QueryArguments.filterAndCode,
                    Optional.Present(a_2.w(QueryArguments.filterAndCode, "definition", "code"))
                ),
                k_2(
                    QueryArguments.resultTypesArg,
                    Optional.Present(listOf("PRODUCT"))
                ),
            ),
            "arguments",
            productDetailSelections,
            "selections"
        ),
        productDetailSelections
    )
}
