package app.graphql.adapters

import java.math.BigDecimal

data class SupplyPrice(
    val __typename: String,
    val amount: BigDecimal,
){
  /**
   * BigDecimal keeps its scale, so an amount of 12.50 prints as amount=12.50.
   */
  override fun toString(): String {
    return "SupplyPrice(__typename=${__typename}, amount=$amount)"
  }
}
