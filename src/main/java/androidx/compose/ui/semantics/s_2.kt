package androidx.compose.ui.semantics

/** SemanticsProperties under its shrunk name: h is the heading key. */
object s_2 {
    val h: SemanticsPropertyKey<Unit> = SemanticsProperties.Heading
}
