package com.mitenex.lightbox

import app.inventory2.CombinedInboundInventoryQuery
import products.CompositeProductQuery
import app.products.StandardProductQuery
import app.products.VariantProductQuery
import app.sales.api.ProductGetItemsSoldByOutletQuery
import api.schema.OutletSalesCountInput
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.apollographql.apollo3.api.Optional

/**
 * A client for requesting product data.
 */
class LightboxClient internal constructor() {

    /**
     * Each flow is cold: the query runs only when collected, again on every collection, and emits
     * one Action before completing.
     */
    fun getCompositeProduct(
        id: String,
    ): Flow<Action<CompositeProductQuery.Data>> {
        return flow {
            val query = CompositeProductQuery(id)
            emit(executeQueryForResult(query))
        }
    }

    /**
     * @param input - input fields
     */
    fun getItemsSoldByOutlet(
       input: OutletSalesCountInput
    ): Flow<Action<ProductGetItemsSoldByOutletQuery.Data>> = flow  {
        val query = ProductGetItemsSoldByOutletQuery(input = input)
        emit(executeQueryForResult(query))
    }

    fun getInboundInventoryLevels(productId: String, outletId: String, includeVariants: Boolean): Flow<Action<CombinedInboundInventoryQuery.Data>> {
        return flow {
            val query = CombinedInboundInventoryQuery(
                productId = productId,
                outletId = outletId,
                includeIncoming = Optional.Present(includeVariants),
            )
            emit(executeQueryForResult(query = query))
        }
    }

    fun getStandardProduct(id: String): Flow<Action<StandardProductQuery.Data>> {
        return flow {
            val query = StandardProductQuery(id)
            emit(executeQueryForResult(query))
        }
    }

    fun getVariantProduct(id: String): Flow<Action<VariantProductQuery.Data>> {
        return flow {
            // The same id is passed for both query arguments.
            val query = VariantProductQuery(id, id)
            emit(executeQueryForResult(query))
        }
    }
}
