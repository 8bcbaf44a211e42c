/*
 * Builds, as static data, the compiled GraphQL selection tree for a products query: a per-item
 * selection of __typename plus a Product inline fragment, wrapped in a products list field,
 * wrapped again in a products connection field whose filter takes its ids from the ids variable.
 * Each level is built from the one declared above it.
 */
package app.graphql.products

import androidx.datastore.preferences.protobuf.Z_2
import app.graphql.runtime.SalesHelpers
import app.helpers.ValueHelpers
import app.bravilio.ProductUtils
import api.schema.ProductsConnectionSchema
import api.schema.ProductType
import api.schema.QueryArguments
import api.schema.StringScalar
import com.stripe.bbpos.sdk.a_2
import com.apollographql.apollo.api.CompiledVariable
import graphql.Field2
import graphql.InlineFragment
import com.apollographql.apollo.api.Optional.Present
import com.apollographql.apollo.api.CompiledSelection
import product.schema.ProductSchemas

/**
 * Properties initialize top to bottom when the object is first used, so each selection list must
 * stay declared above the one that reads it; moved below, the reader would see null.
 */
object ProductFragments {

    /**
     * Every product item selects __typename as a non-null String, and the fragment conditioned on
     * Product adds ProductSchemas.productFields.
     */
    val productSelections: List<CompiledSelection> = listOf(
        Field2(
            "__typename",
            ValueHelpers.toNonNullType("__typename", "name", "type", StringScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        InlineFragment(
            "Product",
            a_2.s("Product", "Product", "typeCondition", "possibleTypes"),
            emptyList(),
            ProductSchemas.productFields
        )
    )

    /**
     * productSelections is passed twice, once wrapped under the selections key and once as it is.
     */
    val productsSelections: List<CompiledSelection> = ValueHelpers.fieldListOf(
        "products",
        ValueHelpers.toListType("products", "name", "type", ProductType.type),
        emptyList(),
        ValueHelpers.withSelections("selections", productSelections),
        productSelections
    )

    /**
     * The filter's include.ids is given as CompiledVariable("ids") rather than a literal list, so no
     * ids are fixed here.
     */
    val productsFields: List<*> = Z_2.r(
        "products",
        ProductsConnectionSchema.schema,
        SalesHelpers.emptyListOf("products", "name", "type", ProductsConnectionSchema.schema),
        ProductUtils.singletonProductList(
            QueryArguments.filterSingle,
            Present(mapOf("include" to mapOf("ids" to CompiledVariable("ids")))),
            "arguments",
            productsSelections,
            "selections"
        ),
        productsSelections
    )
}
