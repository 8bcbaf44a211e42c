package windowsize

/** The smallest window height, in dp, of each height class (compact 0, medium 480, expanded 900). */
object HeightBreakpoints {
    @JvmStatic
    fun breakpoint(sizeClass: Int): Float = when (sizeClass) {
        2 -> 900f
        1 -> 480f
        else -> 0f
    }
}
