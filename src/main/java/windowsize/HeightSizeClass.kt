package windowsize

/** The window height classes (Material's window size classes): 0 compact, 1 medium, 2 expanded. */
@JvmInline
value class HeightSizeClass(val value: Int) {
    companion object {
        val Compact = HeightSizeClass(0)
        val Medium = HeightSizeClass(1)
        val Expanded = HeightSizeClass(2)

        val defaultSizeClasses: Set<HeightSizeClass> = setOf(Compact, Medium, Expanded)

        val orderedSizeClasses: List<HeightSizeClass> = listOf(Expanded, Medium, Compact)
    }
}
