/*
 * Pairs a product code value with its LSPCProductCodeType, and prints itself as ProductCode.
 */
package app.bravilio

import com.mitenex.apollogql.type.LSPCProductCodeType

data class ProductCode2(val type: LSPCProductCodeType, val value: String) {
    override fun toString() = "ProductCode(type=$type, value=$value)"
}
