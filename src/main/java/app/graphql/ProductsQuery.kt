/*
 * Builds, once on first use, a fixed tree of compiled GraphQL selections for a query over product,
 * outlets and customFields. It has the same shape as OutletsQuery, except that the product
 * selection also asks for a compositeComponents list. Every nested selection list pairs a non-null
 * __typename field with an inline fragment on one schema type, whose fields come from a shared
 * fragment object. Order in init matters: compositeComponentSelections feeds the
 * compositeComponents field inside productSelections, and all four child lists must exist before
 * querySelections is built.
 */
package app.graphql

import api.schema.CompositeComponentType
import api.schema.CustomFieldType2
import api.schema.OutletType
import api.schema.OutletsConnectionType
import api.schema.ProductType
import api.schema.QueryArguments
import api.schema.StringScalar
import app.catalog.fragments.ApplicationFields
import app.catalog.fragments.OutletSelections
import app.catalog.fragments.ProductQuantityFields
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

object ProductsQuery {
    /**
     * Children of each compositeComponents entry: __typename plus a CompositeComponent fragment
     * with the fields from ProductQuantityFields.
     */
    val compositeComponentSelections: List<CompiledSelection>
    /**
     * Children of the product root field. Unlike OutletsQuery, this list has three entries, and
     * the last is the nested compositeComponents field.
     */
    val productSelections: List<CompiledSelection>
    val outletSelections: List<CompiledSelection>
    val outletsField: List<Field2>
    val customFieldSelections: List<CompiledSelection>

    val querySelections: List<Field2>

    init {
        val typeNameField = Field2("__typename", toNonNullType("__typename", "name", "type", StringScalar.type), emptyList(), emptyList(), emptyList())
        // A fragment's type condition limits its fields to objects whose __typename matches the
        // named type.
        val compositeFragment = InlineFragment(
            "CompositeComponent",
            a_2.s("CompositeComponent", "CompositeComponent", "typeCondition", "possibleTypes"),
            emptyList(),
            ProductQuantityFields.fields
        )
        // Must be assigned before compositeField reads it below; Kotlin rejects a read of this val
        // before its assignment in init.
        compositeComponentSelections = listOf(typeNameField, compositeFragment)

        val typeNameField2 = Field2("__typename", toNonNullType("__typename", "name", "type", StringScalar.type), emptyList(), emptyList(), emptyList())
        val productFragment = InlineFragment("Product", a_2.s("Product", "Product", "typeCondition", "possibleTypes"), emptyList(), ProductSelections.productFields)
        // A non-null list of non-null CompositeComponent. As with outletsField, the fourth
        // argument is empty because emptySelectionsList returns an empty list, and the real child
        // list is the fifth.
        val compositeField = Field2("compositeComponents", toListType("compositeComponents", "name", "type", CompositeComponentType.type), emptyList(), emptySelectionsList("selections", compositeComponentSelections), compositeComponentSelections)
        productSelections = listOf(typeNameField2, productFragment, compositeField)

        val typeNameField3 = Field2("__typename", toNonNullType("__typename", "name", "type", StringScalar.type), emptyList(), emptyList(), emptyList())
        val outletFragment = InlineFragment("Outlet", a_2.s("Outlet", "Outlet", "typeCondition", "possibleTypes"), emptyList(), OutletSelections.outletFields)
        outletSelections = listOf(typeNameField3, outletFragment)
        // Wrapped by fieldListOf into a one-element list, which the outlets root field uses as its
        // children.
        outletsField = fieldListOf("outlets", toListType("outlets", "name", "type", OutletType.type), emptyList(), emptySelectionsList("selections", outletSelections), outletSelections)

        val typeNameField4 = Field2("__typename", toNonNullType("__typename", "name", "type", StringScalar.type), emptyList(), emptyList(), emptyList())
        val customFragment = InlineFragment("CustomField", a_2.s("CustomField", "CustomField", "typeCondition", "possibleTypes"), emptyList(), ApplicationFields.applicationFields)
        customFieldSelections = listOf(typeNameField4, customFragment)

        // Root fields carry the same literal arguments as in OutletsQuery. outlets gets idAndAfter
        // "0", firstArg 1000 and includeDeletedArg false. customFields gets sourceEntity "PRODUCT"
        // and onlyVisibleInUI true.
        querySelections = listOf(
            Field2(
                "product",
                ProductType.type,
                SalesHelpers.emptyListOf("product", "name", "type", ProductType.type),
                ProductUtils.argumentListOf(QueryArguments.filterAndId, Present(a_2.w(QueryArguments.filterAndId, "definition", "id")), "arguments", productSelections, "selections"),
                productSelections
            ),
            Field2(
                "outlets",
                OutletsConnectionType.type,
                SalesHelpers.emptyListOf("outlets", "name", "type", OutletsConnectionType.type),
                a_2.t(
                    arrayOf(
                        FieldArgument(QueryArguments.idAndAfter, Present("0")),
                        FieldArgument(QueryArguments.firstArg, Present(1000)),
                        FieldArgument(QueryArguments.includeDeletedArg, Present(false))
                    ),
                    "arguments", outletsField, "selections"
                ),
                outletsField
            ),
            Field2(
                "customFields",
                toListType("customFields", "name", "type", CustomFieldType2.type),
                a_2.r(),
                a_2.t(
                    arrayOf(
                        FieldArgument(QueryArguments.sourceEntity, Present("PRODUCT")),
                        FieldArgument(QueryArguments.onlyVisibleInUI, Present(true))
                    ),
                    "arguments", customFieldSelections, "selections"
                ),
                customFieldSelections
            )
        )
    }
}
