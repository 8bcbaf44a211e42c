package r2

import androidx.navigation.NavDeepLink
import androidx.navigation.NavDeepLinkDslBuilder

/** Navigation's navDeepLink under its shrunk name. */
object d_2 {
    @JvmStatic
    fun o(builder: (NavDeepLinkDslBuilder) -> Unit): NavDeepLink = androidx.navigation.navDeepLink(builder)

    /** Compose's TextUnit pack: the unit type bits with the value's float bits. */
    @JvmStatic
    fun q(value: Float, unitType: Long): Long = unitType or (java.lang.Float.floatToRawIntBits(value).toLong() and 0xFFFFFFFFL)

    /** ZXing Data Matrix's look-ahead test: the encodation to use from [start] on. */
    @JvmStatic
    fun n(message: CharSequence, start: Int, currentMode: Int): Int =
        com.google.zxing.datamatrix.encoder.LookAhead.test(message, start, currentMode)

    /** ZXing Data Matrix's digit test. */
    @JvmStatic
    fun g(ch: Char): Boolean = com.google.zxing.datamatrix.encoder.LookAhead.isDigit(ch)

    /** ZXing Data Matrix's extended-ASCII test (codes 128 to 255). */
    @JvmStatic
    fun h(ch: Char): Boolean = com.google.zxing.datamatrix.encoder.LookAhead.isExtendedASCII(ch)
}
