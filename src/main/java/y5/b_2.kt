package y5

/** ZXing's Data Matrix Encoder (package-private in ZXing) under its shrunk name: b = encode. */
interface b_2 {
    fun b(context: c_2)
}
