@file:JvmName("BackgroundPackedColor")

package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** Modifier.background with the colour as compiled-shape code holds it, a packed Long (y_2's scheme colours). */
fun Modifier.background(color: Long, shape: Shape): Modifier = background(Color(color.toULong()), shape)
