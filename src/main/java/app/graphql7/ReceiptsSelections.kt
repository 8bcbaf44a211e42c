/*
 * Holds the static selection tree for the receipts query, which is a list-typed receipts field.
 * Each item is read through a __typename check and a ReceiptTemplate inline fragment.
 * fragmentSelections is declared first because querySelections reads it while the object
 * initializes.
 */
package app.graphql7

import api.schema.ReceiptTemplateType
import api.schema.StringScalar
import app.filter.spec.ReceiptTemplateSelections
import app.helpers.ValueHelpers
import com.stripe.bbpos.sdk.a_2
import compiled.Field2
import compiled.InlineFragment
import com.apollographql.apollo.api.CompiledSelection

// Selections of the `receipts` query.
object ReceiptsSelections {
    /**
     * The template fields come from ReceiptTemplateSelections.receiptTemplateFields, so changes to
     * which receipt template fields are fetched belong there rather than here.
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
            "ReceiptTemplate",
            a_2.s(
                "ReceiptTemplate",
                "ReceiptTemplate",
                "typeCondition",
                "possibleTypes"
            ),
            emptyList(),
            ReceiptTemplateSelections.receiptTemplateFields
        )
    )

    @JvmField
    val querySelections = listOf(
        Field2(
            "receipts",
            ValueHelpers.listType(
                "receipts",
                "name",
                "type",
                ReceiptTemplateType.type
            ),
            emptyList(),
            ValueHelpers.emptySelectionsList("selections", fragmentSelections),
            fragmentSelections
        )
    )
}
