/*
 * Companion value holds the CreateProductFromLSPCV2Response schema type, built with three empty
 * lists.
 */
package api.schema

@Suppress("SpellCheckingInspection")
abstract class CreateProductFromLspcV2ResponseType {
  companion object {
    val type = l2.K_2("CreateProductFromLSPCV2Response", listOf(), listOf(), listOf())
  }
}
