@file:JvmName("LinkAnnotationAlias")

package androidx.compose.ui.text

/** Compose's LinkAnnotation under its shrunk name. */
typealias m_2 = LinkAnnotation
