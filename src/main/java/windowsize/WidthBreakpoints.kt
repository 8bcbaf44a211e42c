package windowsize

/** The smallest window width, in dp, of each width class (compact 0, medium 600, expanded 840). */
object WidthBreakpoints {
    @JvmStatic
    fun breakpoint(sizeClass: Int): Float = when (sizeClass) {
        2 -> 840f
        1 -> 600f
        else -> 0f
    }
}
