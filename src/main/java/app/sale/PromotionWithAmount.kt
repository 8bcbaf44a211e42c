package app.sale

data class PromotionWithAmount(
  val promotion: PromotionDetails,
  val amount: Amount2,
) {
  /**
   * Prints as "Promotion", nesting the "Promotion1" text of PromotionDetails.
   */
  override fun toString(): String = "Promotion(promotion=$promotion, amount=$amount)"
}
