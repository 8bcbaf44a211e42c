package androidx.compose.material3

/** Compose Material 3's SingleChoiceSegmentedButtonRowScope under its shrunk name. */
typealias u1_2 = SingleChoiceSegmentedButtonRowScope
