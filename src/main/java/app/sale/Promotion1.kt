/*
 * A promotion's name and id, with the promo code and its ID optional.
 */
package app.sale

data class Promotion1(
	val promoCode: String?,
	val promoCodeID: String?,
	val name: String,
	val id: String
)
