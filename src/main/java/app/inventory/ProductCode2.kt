/*
 * Pairs a code with its type, and toString prints it as ProductCode.
 */
package app.inventory

data class ProductCode2(

    val type: String,
    val code: String,
) {
    override fun toString(): String = "ProductCode(type=$type, code=$code)"
}
