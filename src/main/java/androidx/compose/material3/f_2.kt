/*
 * Turns the compiled-shape DropdownMenu and DropdownMenuItem calls into material3 calls. Each
 * casts the untyped callbacks and slot lambdas to their function types and fills null objects with
 * menu defaults. Only some bits of the defaults mask are read, for values that can't be null.
 * changed and changed1 are not read.
 */
package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import app.compose.invokeComposable
import app.compose.isDefault
import app.compose.packedColor

/**
 * Shrunk name of material3's AndroidMenu_androidKt in compiled shape: a DropdownMenu (defaults bits 2 modifier, 3 offset,
 * 4 scrollState, 5 properties, 6 shape, 7 containerColor, 8 tonalElevation, 9 shadowElevation, 10 border), b
 * DropdownMenuItem (bits 2 modifier, 3 leadingIcon, 4 trailingIcon, 5 enabled, 6 colors, 7 contentPadding,
 * 8 interactionSource). A text given as a String is shown as Text.
 */
@Suppress("UNCHECKED_CAST")
object f_2 {
    /**
     * A null scrollState, properties or shape falls back to a remembered ScrollState, focusable
     * PopupProperties or MenuDefaults.shape whatever its bit says. A null border is passed on as
     * null.
     */
    @JvmStatic
    fun a(
        expanded: Boolean, onDismissRequest: Function0<*>, modifier: Modifier?, offset: Long, scrollState: ScrollState?,
        properties: PopupProperties?, shape: Shape?, containerColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: Any, composer: Composer?, changed: Int, changed1: Int, defaults: Int,
    ) = invokeComposable(composer) {
        // offset packs two Float bit patterns, x in the upper 32 bits and y in the lower. A Long
        // holding the bits of 8f above and -4f below becomes DpOffset(8.dp, -4.dp), and bit 3 set
        // gives a zero offset.
        DropdownMenu(
            expanded,
            onDismissRequest as () -> Unit,
            modifier ?: Modifier,
            if (isDefault(defaults, 3)) DpOffset(0.dp, 0.dp)
            else DpOffset(Float.fromBits((offset shr 32).toInt()).dp, Float.fromBits(offset.toInt()).dp),
            scrollState ?: rememberScrollState(),
            properties ?: PopupProperties(focusable = true),
            shape ?: MenuDefaults.shape,
            if (isDefault(defaults, 7)) MenuDefaults.containerColor else packedColor(containerColor),
            if (isDefault(defaults, 8)) MenuDefaults.TonalElevation else tonalElevation.dp,
            if (isDefault(defaults, 9)) MenuDefaults.ShadowElevation else shadowElevation.dp,
            border,
            app.navigation.uncheckedCast<@Composable ColumnScope.() -> Unit>(content),
        )
    }

    /**
     * Only enabled reads its bit, and a set bit means true. Null colors and contentPadding take
     * MenuDefaults' values, while null icons or a null interactionSource are passed on as null.
     */
    @JvmStatic
    fun b(
        text: Any, onClick: Function0<*>, modifier: Modifier?, leadingIcon: Any?, trailingIcon: Any?, enabled: Boolean,
        colors: MenuItemColors?, contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?,
        composer: Composer?, changed: Int, defaults: Int,
    ) = invokeComposable(composer) {
        // A String text is wrapped in a Text call; any other text object is cast to a composable
        // lambda.
        DropdownMenuItem(
            if (text is String) ({ Text(text) }) else text as @Composable () -> Unit,
            onClick as () -> Unit,
            modifier ?: Modifier,
            leadingIcon as (@Composable () -> Unit)?,
            trailingIcon as (@Composable () -> Unit)?,
            if (isDefault(defaults, 5)) true else enabled,
            colors ?: MenuDefaults.itemColors(),
            contentPadding ?: MenuDefaults.DropdownMenuItemContentPadding,
            interactionSource,
        )
    }
}
