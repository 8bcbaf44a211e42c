package app.product.model

import java.math.BigDecimal

/**
 * quantity is a BigDecimal so decimal amounts keep their exact scale.
 */
data class CompositeProdSummary(
    val product: Product,
    val quantity: BigDecimal,
) : l2.B_2
