package app.ui.font

/** Compose's FontScaleConverter under its shrunk name: a converts dp to sp, b sp to dp. */
interface a_2 {
    fun convertToSp(dimenDp: Float): Float

    fun convertToDp(dimenSp: Float): Float

    fun a(dp: Float): Float = convertToSp(dp)

    fun b(sp: Float): Float = convertToDp(sp)
}

typealias FloatConverter = a_2
