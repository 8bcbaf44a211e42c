package formatting

import java.math.BigDecimal

/** Writes a counted quantity as the text the receive screen keeps locally (plain digits, no exponent). */
class Converters(val kind: Int = 0) {
    fun format(value: BigDecimal): String = value.toPlainString()
}
