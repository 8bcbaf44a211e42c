/*
 * Builds fixed GraphQL selection trees for a register together with its outlet and receipt
 * template. The two polymorphic lists each pair a __typename field with an inline fragment, and
 * outletFields nests both under its outlet and receiptTemplate fields. Object properties
 * initialize in declaration order, so each list must stay declared after the lists it references.
 */
package app.filter.spec

import api.graphql.Field2
import api.graphql.InlineFragment
import com.apollographql.apollo.api.CompiledSelection
import api.schema.BooleanScalar
import api.schema.IdScalar
import api.schema.OutletType
import api.schema.ReceiptTemplateType
import api.schema.StringScalar
import app.helpers.ValueHelpers
import com.stripe.bbpos.sdk.a_2

/** Compiled GraphQL selection sets for a register with its outlet and receipt template. */
object OutletSelections {

    /**
     * Selection for the outlet field: __typename is requested next to the Outlet fragment, whose
     * nested fields come from BinLocationValue.selections in this package.
     */
    val outletSelections = listOf<CompiledSelection>(
        Field2("__typename", ValueHelpers.toNonNullType("__typename", "name", "type", StringScalar.definition), emptyList(), emptyList(), emptyList()),
        InlineFragment(
            "Outlet",
            a_2.s("Outlet", "Outlet", "typeCondition", "possibleTypes"),
            emptyList(),
            BinLocationValue.selections
        )
    )

    /**
     * Same two-part shape as outletSelections, with the fragment's fields taken from
     * ReceiptTemplateSelections.receiptTemplateFields.
     */
    val receiptTemplateSelections = listOf<CompiledSelection>(
        Field2("__typename", ValueHelpers.toNonNullType("__typename", "name", "type", StringScalar.definition), emptyList(), emptyList(), emptyList()),
        InlineFragment(
            "ReceiptTemplate",
            a_2.s("ReceiptTemplate", "ReceiptTemplate", "typeCondition", "possibleTypes"),
            emptyList(),
            ReceiptTemplateSelections.receiptTemplateFields
        )
    )

    /**
     * Register fields: id and name are wrapped by toNonNullType with an empty third argument,
     * while openSequenceID, cashManagedPaymentTypeID and isOpen use the bare scalar and pass
     * emptyListForType instead. For outlet and receiptTemplate, the same selection list goes both
     * through emptyListForSelections and in as the last argument.
     */
    val outletFields = listOf(
        Field2("id", ValueHelpers.toNonNullType("id", "name", "type", IdScalar.definition), emptyList(), emptyList(), emptyList()),
        Field2("name", ValueHelpers.toNonNullType("name", "name", "type", StringScalar.definition), emptyList(), emptyList(), emptyList()),
        Field2("outlet", a_2.v("outlet", "name", "type", OutletType.type), emptyList(), ValueHelpers.emptyListForSelections("selections", outletSelections), outletSelections),
        Field2("openSequenceID", StringScalar.definition, ValueHelpers.emptyListForType("openSequenceID", "name", "type", StringScalar.definition), emptyList(), emptyList()),
        Field2("receiptTemplate", a_2.v("receiptTemplate", "name", "type", ReceiptTemplateType.receiptTemplateDefinition), emptyList(), ValueHelpers.emptyListForSelections("selections", receiptTemplateSelections), receiptTemplateSelections),
        Field2("cashManagedPaymentTypeID", StringScalar.definition, ValueHelpers.emptyListForType("cashManagedPaymentTypeID", "name", "type", StringScalar.definition), emptyList(), emptyList()),
        Field2("isOpen", BooleanScalar.definition, ValueHelpers.emptyListForType("isOpen", "name", "type", BooleanScalar.definition), emptyList(), emptyList())
    )
}
