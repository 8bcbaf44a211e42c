package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * Shrunk name of material3 composables in compiled shape: h IconButton, c Card, m TextButton, k SnackbarHost,
 * g HorizontalDivider, d VerticalDivider (each passed on as it is, defaults mask included, through E2Calls); c and m
 * also as composables with named arguments (a content slot held as a lambda object) for the Kotlin screens.
 */
@Suppress("UNCHECKED_CAST")
object e_2 {
    @JvmStatic
    fun h(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
        interactionSource: MutableInteractionSource?, content: Function2<*, *, *>?, composer: Composer?, changed: Int, defaults: Int,
    ) = E2Calls.h(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults)

    @JvmStatic
    fun c(
        modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?, border: BorderStroke?,
        content: Function3<*, *, *, *>?, composer: Composer?, changed: Int, defaults: Int,
    ) = E2Calls.c(modifier, shape, colors, elevation, border, content, composer, changed, defaults)

    @JvmStatic
    fun m(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: Function3<*, *, *, *>?, composer: Composer?, changed: Int, defaults: Int,
    ) = E2Calls.m(
        onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, composer,
        changed, defaults,
    )

    @JvmStatic
    fun k(hostState: SnackbarHostState, modifier: Modifier?, snackbar: Function3<*, *, *, *>?, composer: Composer?, changed: Int, defaults: Int) =
        E2Calls.k(hostState, modifier, snackbar, composer, changed, defaults)

    @JvmStatic
    fun g(modifier: Modifier?, thickness: Float, color: Long, composer: Composer?, changed: Int, defaults: Int) =
        E2Calls.g(modifier, thickness, color, composer, changed, defaults)

    @JvmStatic
    fun d(modifier: Modifier?, thickness: Float, color: Long, composer: Composer?, changed: Int, defaults: Int) =
        E2Calls.d(modifier, thickness, color, composer, changed, defaults)

    /** A Card whose content slot is a (ColumnScope, Composer, Int) lambda object. */
    @Composable
    fun c(modifier: Modifier = Modifier, content: Function3<*, *, *, *>) =
        Card(modifier) { (content as Function3<ColumnScope, Composer, Int, Any?>).invoke(this, currentComposer, 0) }

    /** A TextButton whose content slot is a (RowScope, Composer, Int) lambda object. */
    @Composable
    fun m(onClick: () -> Unit, modifier: Modifier = Modifier, content: Function3<*, *, *, *>) =
        TextButton(onClick, modifier) { (content as Function3<RowScope, Composer, Int, Any?>).invoke(this, currentComposer, 0) }
}
