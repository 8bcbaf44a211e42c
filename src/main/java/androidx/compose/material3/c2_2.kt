/*
 * Wraps a Typography and copies its fifteen text styles into one-letter fields when built, so a
 * wrapper keeps the styles it was made with.
 */
package androidx.compose.material3

import androidx.compose.ui.text.TextStyle

/** Shrunk name of Typography as compiled-shape code reads it: its styles in constructor order (e2_2.a hands it out). */
class c2_2(@JvmField val typography: Typography) {
    /**
     * The fields come in threes as Large, Medium, Small: a–c display, d–f headline, g–i title, j–l
     * body, m–o label.
     */
    @JvmField val a: TextStyle = typography.displayLarge
    @JvmField val b: TextStyle = typography.displayMedium
    @JvmField val c: TextStyle = typography.displaySmall
    @JvmField val d: TextStyle = typography.headlineLarge
    @JvmField val e: TextStyle = typography.headlineMedium
    @JvmField val f: TextStyle = typography.headlineSmall
    @JvmField val g: TextStyle = typography.titleLarge
    @JvmField val h: TextStyle = typography.titleMedium
    @JvmField val i: TextStyle = typography.titleSmall
    @JvmField val j: TextStyle = typography.bodyLarge
    @JvmField val k: TextStyle = typography.bodyMedium
    @JvmField val l: TextStyle = typography.bodySmall
    @JvmField val m: TextStyle = typography.labelLarge
    @JvmField val n: TextStyle = typography.labelMedium
    @JvmField val o: TextStyle = typography.labelSmall
}
