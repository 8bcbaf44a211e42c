package app.sale

data class PromotionDetails(
  val promoCode: String?,
  val promoCodeID: String?,
  val name: String,
  val id: String,
) {
  /**
   * Prints as "Promotion1"; the nullable promo code fields show "null".
   */
  override fun toString(): String =
    "Promotion1(promoCode=$promoCode, promoCodeID=$promoCodeID, name=$name, id=$id)"
}
