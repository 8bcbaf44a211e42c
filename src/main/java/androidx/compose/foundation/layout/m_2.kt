package androidx.compose.foundation.layout

/** Shrunk name of BoxScope (a Box's content receiver). */
typealias m_2 = BoxScope
