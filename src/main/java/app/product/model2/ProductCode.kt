/*
 * Links a code string to a product by productId; generatedId defaults to 0.
 */
package app.product.model2

data class ProductCode(
    val generatedId: Long = 0,
    val productId: String,
   val code: String
)
