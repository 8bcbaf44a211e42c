package X

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.Shapes

/**
 * Material 3's (internal) ShapeKeyTokens under their shrunk name, the keys compiled code reads a theme shape by
 * (q1_2.b): h the full (pill) corner; the size keys give the theme's own shapes.
 */
enum class s_2 {
    CornerExtraSmall, CornerSmall, CornerMedium, CornerLarge, CornerExtraLarge, CornerFull;

    /** The shape this key stands for in the theme's shapes. */
    fun shape(shapes: Shapes): CornerBasedShape = when (this) {
        CornerExtraSmall -> shapes.extraSmall
        CornerSmall -> shapes.small
        CornerMedium -> shapes.medium
        CornerLarge -> shapes.large
        CornerExtraLarge -> shapes.extraLarge
        CornerFull -> CircleShape
    }

    companion object {
        @JvmField
        val h: s_2 = CornerFull
    }
}
