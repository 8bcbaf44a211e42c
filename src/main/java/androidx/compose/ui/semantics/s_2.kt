package androidx.compose.ui.semantics

/** SemanticsProperties under its shrunk name: h is the heading key, i Disabled, t VerticalScrollAxisRange. */
object s_2 {
    val h: SemanticsPropertyKey<Unit> = SemanticsProperties.Heading
    val i: SemanticsPropertyKey<Unit> = SemanticsProperties.Disabled
    val t: SemanticsPropertyKey<ScrollAxisRange> = SemanticsProperties.VerticalScrollAxisRange
}
