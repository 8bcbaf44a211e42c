package windowsize

/** The window width classes (Material's window size classes): 0 compact, 1 medium, 2 expanded. */
@JvmInline
value class WidthSizeClass(val value: Int) {
    companion object {
        val Compact = WidthSizeClass(0)
        val Medium = WidthSizeClass(1)
        val Expanded = WidthSizeClass(2)

        /** Every class the app supports. */
        val defaultSizeClasses: Set<WidthSizeClass> = setOf(Compact, Medium, Expanded)

        /** Largest first, the order in which a window's class is looked for. */
        val orderedSizeClasses: List<WidthSizeClass> = listOf(Expanded, Medium, Compact)
    }
}
