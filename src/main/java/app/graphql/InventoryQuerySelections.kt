/*
 * Builds, once at object initialisation, a fixed tree of compiled GraphQL selections for one query
 * with four root fields: products, outlets, skuImages and customFields. Each root field's children
 * reuse the fragment lists declared above it. Each fragment list asks for __typename plus an
 * inline fragment on one concrete type, whose fields come from shared field lists in the catalog
 * fragment objects. Kotlin runs object property initialisers top to bottom, so any list referenced
 * by another must be declared above it, or the reference reads null.
 */
package app.graphql

import api.schema.CustomFieldType2 as CustomFieldType
import api.schema.OutletType
import api.schema.OutletsConnectionType
import api.schema.ProductType
import api.schema.ProductsConnectionSchema
import api.schema.QueryArguments
import api.schema.SkuImageType
import api.schema.StringScalar
import app.catalog.fragments.ApplicationFields
import app.catalog.fragments.ImageFields
import app.catalog.fragments.OutletSelections
import app.catalog.fragments.ProductSelections
import graphql.Argument
import com.apollographql.apollo.api.CompiledVariable
import graphql.Field
import graphql.InlineFragment
import com.apollographql.apollo.api.Optional.Present
import graphql.toListType
import graphql.toNonNullType

/** Compiled selections for the products, outlets, SKU images and custom fields query. */
object InventoryQuerySelections {

    /**
     * __typename is selected next to the fragment. The fragment's only possible type is "Product",
     * so ProductSelections.productFields apply only to objects whose typename is Product. In each
     * Field here the fourth list holds arguments, as rootSelections shows, and the fifth holds
     * child selections.
     */
    val productFragmentSelections = listOf(
        Field(
            "__typename",
            StringScalar.definition.toNonNullType(),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        InlineFragment(
            "Product",
            listOf("Product"),
            emptyList(),
            ProductSelections.productFields
        ),
    )

    /**
     * This "products" is the list field inside the connection that the root "products" field
     * returns. Its type is a non-null list of non-null Product, so neither the list nor any
     * element may be null.
     */
    val productsFieldSelections = listOf(
        Field(
            "products",
            ProductType.type.toNonNullType().toListType().toNonNullType(),
            emptyList(),
            emptyList(),
            productFragmentSelections,
        )
    )

    /**
     * Same shape as the product fragment, applied to the type "Outlet" with
     * OutletSelections.outletFields as its fields.
     */
    val outletFragmentSelections = listOf(
        Field(
            "__typename",
            StringScalar.definition.toNonNullType(),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        InlineFragment(
            "Outlet",
            listOf("Outlet"),
            emptyList(),
            OutletSelections.outletFields
        ),
    )

    /**
     * This is the list field inside the outlets connection. Like products, it is typed as a
     * non-null list of non-null Outlet.
     */
    val outletsFieldSelections = listOf(
        Field(
            "outlets",
            OutletType.type.toNonNullType().toListType().toNonNullType(),
            emptyList(),
            emptyList(),
            outletFragmentSelections,
        )
    )

    /**
     * This list is attached directly to the root skuImages field, with no connection wrapper. That
     * field is a plain list with no non-null wrappers, so both the list and its items may be null.
     */
    val skuImageFragmentSelections = listOf(
        Field(
            "__typename",
            StringScalar.definition.toNonNullType(),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        InlineFragment(
            "SKUImage",
            listOf("SKUImage"),
            emptyList(),
            ImageFields.imageFields
        ),
    )

    /**
     * The CustomField fragment takes its fields from ApplicationFields.applicationFields. The root
     * customFields field types it as a non-null list of non-null items.
     */
    val customFieldFragmentSelections = listOf(
        Field(
            "__typename",
            StringScalar.definition.toNonNullType(),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        InlineFragment(
            "CustomField",
            listOf("CustomField"),
            emptyList(),
            ApplicationFields.applicationFields
        )
    )

    /**
     * CompiledVariable names a query variable, so the parent ID is supplied per execution rather than
     * fixed here. products reads variantParentIDString while skuImages reads variantParentID, so
     * both variables must be bound. The other argument values (210, "0", 1000, false, "PRODUCT",
     * true) are constants sent unchanged on every request.
     */
    val rootSelections = listOf(
        Field(
            "products",
            ProductsConnectionSchema.schema,
            emptyList(),
            listOf(
                Argument(
                    QueryArguments.FILTER_SINGLE,
                    Present(
                        mapOf(
                            "include" to mapOf(
                                "variantParentIDs" to listOf(
                                    CompiledVariable("variantParentIDString")
                                )
                            )
                        )
                    )
                ),
                Argument(
                    QueryArguments.AFTER_AND_FIRST,
                    Present(210)
                )
            ),
            productsFieldSelections,
        ),
        Field(
            "outlets",
            OutletsConnectionType.type,
            emptyList(),
            listOf(
                Argument(
                    QueryArguments.ID_AND_AFTER,
                    Present(
                        "0"
                    )
                ),
                Argument(
                    QueryArguments.FIRST,
                    Present(
                        1000
                    )
                ),
                Argument(
                    QueryArguments.INCLUDE_DELETED,
                    Present(
                        false
                    )
                )
            ),
            outletsFieldSelections,
        ),
        Field(
            "skuImages",
            SkuImageType.skuImageType.toListType(),
            emptyList(),
            listOf(
                Argument(
                    QueryArguments.PARENT_ID,
                    Present(
                        CompiledVariable(
                            "variantParentID"
                        )
                    )
                )
            ),
            skuImageFragmentSelections,
        ),
        Field(
            "customFields",
            CustomFieldType.type.toNonNullType().toListType().toNonNullType(),
            emptyList(),
            listOf(
                Argument(
                    QueryArguments.SOURCE_ENTITY,
                    Present(
                        "PRODUCT"
                    )
                ),
                Argument(
                    QueryArguments.ONLY_VISIBLE_IN_UI,
                    Present(
                        true
                    )
                )
            ),
            customFieldFragmentSelections,
        )
    )
}
