package app.ui.unit

import app.ui.font.a_2

/** Font sizes scaled by the one factor: sp = dp / fontScale. */
data class LinearFontScaleConverter(private val fontScale: Float) : a_2 {
    override fun convertToSp(dimenDp: Float): Float = dimenDp / fontScale

    override fun convertToDp(dimenSp: Float): Float = dimenSp * fontScale
}
