package androidx.compose.ui.text

/** AnnotatedStringKt's (internal) range test under its shrunk name: c(lStart, lEnd, rStart, rEnd) whether two ranges intersect. */
object i {
    @JvmStatic
    fun c(lStart: Int, lEnd: Int, rStart: Int, rEnd: Int): Boolean =
        maxOf(lStart, rStart) < minOf(lEnd, rEnd) || contains(lStart, lEnd, rStart, rEnd) || contains(rStart, rEnd, lStart, lEnd)

    /** Whether the base range holds the target; an empty range sits inside only where the ends allow it. */
    private fun contains(baseStart: Int, baseEnd: Int, targetStart: Int, targetEnd: Int): Boolean =
        (baseStart <= targetStart && targetEnd <= baseEnd) &&
            (baseEnd != targetEnd || (targetStart == targetEnd) == (baseStart == baseEnd))
}
