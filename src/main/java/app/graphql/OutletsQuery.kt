/*
 * Builds, once when the object is first used, a fixed tree of compiled GraphQL selections for a
 * query with three root fields: product, outlets and customFields. Each nested selection list
 * pairs a non-null __typename field with an inline fragment whose fields come from a shared
 * fragment object. The init block must assign productSelections, outletSelections, outletsField
 * and customFieldSelections before querySelections, because the root fields read those lists.
 */
package app.graphql

import api.schema.CustomFieldType2
import api.schema.OutletsConnectionType
import api.schema.ProductType
import api.schema.QueryArguments
import api.schema.OutletType
import api.schema.StringScalar
import app.catalog.fragments.ApplicationFields
import app.catalog.fragments.OutletSelections
import app.catalog.fragments.ProductSelections
import app.graphql.model.Field2
import app.graphql.model.FieldArgument
import app.graphql.model.InlineFragment
import com.apollographql.apollo.api.Optional.Present
import com.apollographql.apollo.api.CompiledSelection
import app.graphql.runtime.SalesHelpers
import app.helpers.*
import app.bravilio.ProductUtils
import com.stripe.bbpos.sdk.a_2

object OutletsQuery {
    /**
     * Root fields in the order listed in init. Each one carries the child list that was built for
     * it earlier in init.
     */
    val querySelections: List<Field2>

    val productSelections: List<CompiledSelection>
    val outletSelections: List<CompiledSelection>
    /**
     * Holds a single Field2 for outlets, which is used as the children of the outlets root field.
     */
    val outletsField: List<Field2>
    val customFieldSelections: List<CompiledSelection>

    init {
        // toNonNullType ignores its three string arguments and only wraps the scalar type as
        // non-null.
        val nonNullString = toNonNullType("__typename", "name", "type", StringScalar.type)
        val typeNameField = Field2("__typename", nonNullString, emptyList(), emptyList(), emptyList())
        val fragment = InlineFragment("Product", a_2.s("Product", "Product", "typeCondition", "possibleTypes"), emptyList(), ProductSelections.productFields)
        productSelections = listOf(typeNameField, fragment)

        val typeNameField2 = Field2("__typename", toNonNullType("__typename", "name", "type", StringScalar.type), emptyList(), emptyList(), emptyList())
        val outletFragment = InlineFragment("Outlet", a_2.s("Outlet", "Outlet", "typeCondition", "possibleTypes"), emptyList(), OutletSelections.outletFields)
        outletSelections = listOf(typeNameField2, outletFragment)
        // The outlets field is typed as a non-null list of non-null Outlet. Its fourth argument is
        // always empty because emptySelectionsList returns an empty list, while the full child
        // list goes in the fifth.
        outletsField = fieldListOf("outlets", toListType("outlets", "name", "type", OutletType.type), emptyList(), emptySelectionsList("selections", outletSelections), outletSelections)
        val typeNameField3 = Field2("__typename", toNonNullType("__typename", "name", "type", StringScalar.type), emptyList(), emptyList(), emptyList())
        val customFieldsFragment = InlineFragment("CustomField", a_2.s("CustomField", "CustomField", "typeCondition", "possibleTypes"), emptyList(), ApplicationFields.applicationFields)
        customFieldSelections = listOf(typeNameField3, customFieldsFragment)
        // The outlets root field gets literal arguments: idAndAfter "0", firstArg 1000 and
        // includeDeletedArg false. customFields gets sourceEntity "PRODUCT" and onlyVisibleInUI
        // true. These values are fixed in the tree, not supplied by the caller.
        querySelections = listOf(
            Field2("product", ProductType.type, SalesHelpers.emptyListOf("product", "name", "type", ProductType.type), ProductUtils.argumentListOf(QueryArguments.filterAndId, Present(a_2.w(QueryArguments.filterAndId, "definition", "id")), "arguments", productSelections, "selections"), productSelections),
            Field2("outlets", OutletsConnectionType.type, SalesHelpers.emptyListOf("outlets", "name", "type", OutletsConnectionType.type), a_2.t(
                arrayOf(
                    FieldArgument(QueryArguments.idAndAfter, Present("0")),
                    FieldArgument(QueryArguments.firstArg, Present(1000)),
                    FieldArgument(QueryArguments.includeDeletedArg, Present(false))
                ),
                "arguments", outletsField, "selections"
            ), outletsField),
            Field2("customFields", toListType("customFields", "name", "type", CustomFieldType2.type), a_2.r(), a_2.t(
                arrayOf(
                    FieldArgument(QueryArguments.sourceEntity, Present("PRODUCT")),
                    FieldArgument(QueryArguments.onlyVisibleInUI, Present(true))
                ),
                "arguments", customFieldSelections, "selections"
            ), customFieldSelections)
        )
    }
}
