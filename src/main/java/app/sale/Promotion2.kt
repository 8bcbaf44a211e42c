package app.sale

data class Promotion2(
    val promotion: Promotion,
    val amount: AmountTwo,
) {
    /**
     * This prints under the label Promotion, not the class name Promotion2.
     */
    override fun toString(): String = "Promotion(promotion=$promotion, amount=$amount)"
}
