/*
 * Lets compiled-shape code create sheet state and show a material3 ModalBottomSheet. It turns Long
 * colours, Float sizes and the defaults mask into typed arguments, and casts the untyped state,
 * properties and slots back to their real types.
 */
package androidx.compose.material3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import app.compose.isDefault
import app.compose.packedColor

/**
 * Shrunk name of material3's ModalBottomSheet_androidKt in compiled shape: a ModalBottomSheet (defaults bits
 * 1 modifier, 2 sheetState, 3 sheetMaxWidth, 4 shape, 5 containerColor, 6 contentColor, 7 tonalElevation,
 * 8 scrimColor, 9 dragHandle, 10 windowInsets, 11 properties), f rememberModalBottomSheetState that opens fully.
 * The sheet's state and properties are passed untyped, so callers need no opt-in to material3's experimental API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
object H0_2 {
    /**
     * The mask and changed values are ignored here; the state always skips the partially expanded
     * position, so the sheet opens straight to full height.
     */
    @JvmStatic
    fun f(changed: Int, defaults: Int, composer: Composer?): Any =
        invokeComposable(composer) { rememberModalBottomSheetState(skipPartiallyExpanded = true) }

    /**
     * Arguments with nullable types fall back to their defaults on null. The others consult their
     * defaults bit: 3 max width, 5 container, 6 content, 7 tonal elevation, 8 scrim, 9 drag
     * handle.
     */
    @JvmStatic
    fun a(
        onDismissRequest: Function0<*>, modifier: Modifier?, sheetState: Any?, sheetMaxWidth: Float, shape: Shape?,
        containerColor: Long, contentColor: Long, tonalElevation: Float, scrimColor: Long, dragHandle: Any?,
        windowInsets: WindowInsets?, properties: Any?, content: Any,
        composer: Composer?, changed: Int, changed1: Int, defaults: Int,
    ) = invokeComposable(composer) {
        // Resolved first so that a defaulted content colour can be derived from the final
        // container colour through contentColorFor.
        val containerValue = if (isDefault(defaults, 5)) BottomSheetDefaults.ContainerColor else packedColor(containerColor)
        // A null sheetState gets rememberModalBottomSheetState() with its own default arguments,
        // unlike f, so that sheet can rest partially expanded. A null dragHandle with bit 9 clear
        // means no handle at all. The insets are wrapped in a lambda because contentWindowInsets
        // takes one.
        ModalBottomSheet(
            onDismissRequest = onDismissRequest as () -> Unit,
            modifier = modifier ?: Modifier,
            sheetState = sheetState as SheetState? ?: rememberModalBottomSheetState(),
            sheetMaxWidth = if (isDefault(defaults, 3)) BottomSheetDefaults.SheetMaxWidth else sheetMaxWidth.dp,
            shape = shape ?: BottomSheetDefaults.ExpandedShape,
            containerColor = containerValue,
            contentColor = if (isDefault(defaults, 6)) contentColorFor(containerValue) else packedColor(contentColor),
            tonalElevation = if (isDefault(defaults, 7)) 0.dp else tonalElevation.dp,
            scrimColor = if (isDefault(defaults, 8)) BottomSheetDefaults.ScrimColor else packedColor(scrimColor),
            dragHandle = if (isDefault(defaults, 9)) ({ BottomSheetDefaults.DragHandle() }) else dragHandle as (@Composable () -> Unit)?,
            contentWindowInsets = { windowInsets ?: BottomSheetDefaults.windowInsets },
            properties = properties as ModalBottomSheetProperties? ?: ModalBottomSheetDefaults.properties,
            content = app.navigation.uncheckedCast<@Composable ColumnScope.() -> Unit>(content),
        )
    }
}
