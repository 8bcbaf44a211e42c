/*
 * Wraps a ColorScheme and copies its twenty-nine colours into one-letter fields when built, a to z
 * and then A to C. Each Long is Color.value reinterpreted as signed, so a colour with the top bit
 * set reads as a negative number, and Color(x.toULong()) gives the same colour back.
 */
package androidx.compose.material3

/**
 * Shrunk name of ColorScheme as compiled-shape code reads it (`(composer.k(A_2.a) as y_2).p`): the scheme's colours
 * in constructor order, each as a packed Long. A_2.a hands out this view of the current MaterialTheme colours.
 */
class y_2(@JvmField val scheme: ColorScheme) {
    /**
     * a–e hold primary, onPrimary, primaryContainer and onPrimaryContainer, then inversePrimary.
     */
    @JvmField val a: Long = scheme.primary.value.toLong()
    @JvmField val b: Long = scheme.onPrimary.value.toLong()
    @JvmField val c: Long = scheme.primaryContainer.value.toLong()
    @JvmField val d: Long = scheme.onPrimaryContainer.value.toLong()
    @JvmField val e: Long = scheme.inversePrimary.value.toLong()
    /**
     * f–i and j–m hold the same four roles for secondary and tertiary.
     */
    @JvmField val f: Long = scheme.secondary.value.toLong()
    @JvmField val g: Long = scheme.onSecondary.value.toLong()
    @JvmField val h: Long = scheme.secondaryContainer.value.toLong()
    @JvmField val i: Long = scheme.onSecondaryContainer.value.toLong()
    @JvmField val j: Long = scheme.tertiary.value.toLong()
    @JvmField val k: Long = scheme.onTertiary.value.toLong()
    @JvmField val l: Long = scheme.tertiaryContainer.value.toLong()
    @JvmField val m: Long = scheme.onTertiaryContainer.value.toLong()
    /**
     * n–u hold the background and surface roles, then surfaceTint and the inverse surface pair.
     */
    @JvmField val n: Long = scheme.background.value.toLong()
    @JvmField val o: Long = scheme.onBackground.value.toLong()
    @JvmField val p: Long = scheme.surface.value.toLong()
    @JvmField val q: Long = scheme.onSurface.value.toLong()
    @JvmField val r: Long = scheme.surfaceVariant.value.toLong()
    @JvmField val s: Long = scheme.onSurfaceVariant.value.toLong()
    @JvmField val t: Long = scheme.surfaceTint.value.toLong()
    @JvmField val u: Long = scheme.inverseSurface.value.toLong()
    @JvmField val v: Long = scheme.inverseOnSurface.value.toLong()
    /**
     * w–z hold the error roles; A–C hold outline, outlineVariant and scrim.
     */
    @JvmField val w: Long = scheme.error.value.toLong()
    @JvmField val x: Long = scheme.onError.value.toLong()
    @JvmField val y: Long = scheme.errorContainer.value.toLong()
    @JvmField val z: Long = scheme.onErrorContainer.value.toLong()
    @JvmField val A: Long = scheme.outline.value.toLong()
    @JvmField val B: Long = scheme.outlineVariant.value.toLong()
    @JvmField val C: Long = scheme.scrim.value.toLong()
}
