/*
 * Typed product code; toString prints it under the name ProductCode, not ProductCode2.
 */
package app.product.model

data class ProductCode2(
    val __typename: String,
    val id: String,
    val type: String,
    val code: String,
) {
    override fun toString(): String =
        "ProductCode(__typename=${__typename}, id=$id, type=$type, code=$code)"
}
