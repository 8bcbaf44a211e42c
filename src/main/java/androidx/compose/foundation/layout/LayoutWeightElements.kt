@file:JvmName("LayoutWeightElements")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

/**
 * LayoutWeightElement(weight, fill) as compiled-shape Kotlin code calls it: the element class is internal to
 * foundation-layout, so this visible function of the same name builds it (through app.compose.LayoutWeights).
 */
fun LayoutWeightElement(weight: Float, fill: Boolean): Modifier = app.compose.LayoutWeights.weight(weight, fill)
