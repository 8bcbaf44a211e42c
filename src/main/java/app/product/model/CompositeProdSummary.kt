/*
 * A product with a decimal quantity, carried as GraphQL fragment data.
 */
package app.product.model

import com.apollographql.apollo.api.Fragment
import java.math.BigDecimal

data class CompositeProdSummary(
    val product: Product,
    val quantity: BigDecimal,
) : Fragment.Data
