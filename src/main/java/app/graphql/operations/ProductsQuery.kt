/*
 * Builds the compiled selection tree for a products query once, when the object is first accessed.
 * The init block first assembles productsConnectionSelections: a __typename entry plus an entry
 * for the ProductsConnection type that reuses
 * app.graphql.inventory.ProductsQuery.productsSelections. It then places that list under a root
 * "products" field with filter and orderBy arguments. Both public fields are read-only once init
 * finishes.
 */
package app.graphql.operations

import androidx.datastore.preferences.protobuf.Z_2
import api.schema.ProductsConnectionSchema
import api.schema.QueryArguments
import api.schema.StringScalar
import app.graphql.runtime.OperationHelpers
import app.helpers.FieldHelpers
import com.apollographql.apollo.api.Optional
import l2.k_2
import l2.m_2
import l2.n_2
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable

object ProductsQuery {
    val productsField: List<CompiledSelection>
    val productsConnectionSelections: List<CompiledSelection>

    // Active, non-gift-card products matching $searchTerm, sorted by name ascending.
    init {
        // Must be assigned before productsField, because the root field reads this same list
        // twice: once inside the argument bundle and once as its own selections.
        productsConnectionSelections = listOf<CompiledSelection>(
            m_2(
                "__typename",
                FieldHelpers.notNull("__typename", "name", "type", StringScalar.type),
                emptyList(),
                emptyList(),
                emptyList()
            ),
            n_2(
                "ProductsConnection",
                com.stripe.bbpos.sdk.a_2.s(
                    "ProductsConnection",
                    "ProductsConnection",
                    "typeCondition",
                    "possibleTypes"
                ),
                emptyList(),
                app.graphql.inventory.ProductsQuery.productsSelections
            )
        )
        val connectionType = ProductsConnectionSchema.schema
        // The root condition is built with the same "products" name and connection type that are
        // passed to the root field below.
        val rootCondition = OperationHelpers.emptyCondition("products", "name", "type", connectionType)
        val filterArgument = QueryArguments.filterSingle
        val orderByArgument = QueryArguments.orderBySingle
        // Only searchTerm is wrapped in CompiledVariable, so it alone is read from the operation's
        // variables. The other four entries are literals sent with every request. The arguments
        // keep the order filter first, then orderBy.
        val arguments = arrayOf(
            k_2(
                filterArgument,
                Optional.Present(
                    mapOf(
                        "searchTerm" to CompiledVariable("searchTerm"),
                        "active" to true,
                        "includeGiftCard" to false
                    )
                )
            ),
            k_2(
                orderByArgument,
                Optional.Present(
                    mapOf(
                        "direction" to "ASC",
                        "field" to "NAME"
                    )
                )
            )
        )
        productsField = Z_2.r(
            "products",
            connectionType,
            rootCondition,
            com.stripe.bbpos.sdk.a_2.t(arguments, "arguments", productsConnectionSelections, "selections"),
            productsConnectionSelections
        )
    }
}
