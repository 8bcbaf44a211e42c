package y5

import com.google.zxing.datamatrix.encoder.SymbolInfo
import com.google.zxing.datamatrix.encoder.SymbolShapeHint

/**
 * ZXing's Data Matrix EncoderContext (package-private in ZXing) under its shrunk name: a = message,
 * d = position, e = the encodation signalled next, c = codewords written, f = the symbol chosen.
 */
class c_2(@JvmField val a: String) {
    @JvmField
    var d: Int = 0

    @JvmField
    var e: Int = -1

    @JvmField
    val c: StringBuilder = StringBuilder(a.length)

    private var symbol: Symbol? = null

    var f: Symbol
        get() = symbol!!
        set(value) {
            symbol = value
        }

    /** Current character. */
    fun a(): Char = a[d]

    /** Whether characters remain. */
    fun b(): Boolean = d < a.length

    /** Picks the smallest symbol that holds [length] data codewords. */
    fun c(length: Int) {
        if (symbol == null || length > f.b) {
            f = Symbol(SymbolInfo.lookup(length, SymbolShapeHint.FORCE_NONE, null, null, true))
        }
    }

    /** Forgets the chosen symbol, so the next c picks one again. */
    fun g() {
        symbol = null
    }

    /** Writes one codeword. */
    fun d(codeword: Char) {
        c.append(codeword)
    }

    /** A chosen symbol: b = its data capacity. */
    class Symbol(@JvmField val info: SymbolInfo) {
        val b: Int get() = info.dataCapacity
    }
}
