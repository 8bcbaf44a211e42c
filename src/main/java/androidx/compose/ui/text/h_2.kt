package androidx.compose.ui.text

/** Shrunk name of AnnotatedString. */
typealias h_2 = AnnotatedString
