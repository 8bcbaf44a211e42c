package app.bravilio

import com.mitenex.apollogql.type.LSPCProductCodeType

/**
 * A product code of a catalog variant family member.
 */
data class ProductCode3(val type: LSPCProductCodeType, val value: String) {
    override fun toString() = "ProductCode(type=$type, value=$value)"
}
