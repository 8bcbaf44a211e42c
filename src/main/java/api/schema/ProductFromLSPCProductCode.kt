/*
 * Pairs a required code value string with its LSPCProductCodeType.
 */
package api.schema

import com.mitenex.apollogql.type.LSPCProductCodeType

data class ProductFromLSPCProductCode(
  val type: LSPCProductCodeType,
  val value: String,
)
