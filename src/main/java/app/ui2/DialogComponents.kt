/*
 * Builds the app's dialog windows on Compose's Dialog and takes the content inside each one from
 * UiComponents. Each dialog passes its onDismiss callback to Dialog's onDismissRequest and lets
 * the content's own button call a separate callback. The entry points that take a Composer, a
 * changed int and a defaults mask run through app.compose.invokeComposable and forward to the
 * Composable versions. On the way they put Modifier in place of a null modifier and an empty
 * lambda in place of a null callback. TimePickerDialog keeps picker state and shows it inside
 * DismissibleDialog with dismissible set to false.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.q
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.j
import app.menu.ActionFailureState
import app.ui.button.ButtonType
import app.ui.theme.AppDimens
import app.ui.title.TitleIcon
import java.time.LocalTime

/**
 * Dialog-related composables:
 * - [InfoDialog] - Dialog with title, body, and button
 * - [ThemedDialog] - Dialog with a theme color
 * - [TitledDialog] - Dialog with title and optional icon
 * - [DismissibleDialog] - Simple dismissible dialog
 * - [TimePickerDialog] - Dialog with a time picker
 * - [ContentContainer] - Standard dialog content column
 * - [ActionButton] - Action button
 */
object DialogComponents {
    /**
     * Content column for dialogs with standard spacing.
     */
    @Composable
    fun ContentContainer(
        modifier: Modifier = Modifier,
        horizontalAlignment: Alignment.Horizontal,
        content: @Composable ColumnScope.() -> Unit
    ) {
        // The caller's modifier and alignment pass straight through, and AppDimens.contentSpacing
        // fixes the gap between children, so every dialog body using this container gets the same
        // vertical rhythm.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(AppDimens.contentSpacing),
            horizontalAlignment = horizontalAlignment,
            content = content
        )
    }

    /**
     * Action button for dialog interactions.
     */
    @Composable
    fun ActionButton(
        modifier: Modifier = Modifier,
        buttonType: ButtonType,
        text: String,
        enabled: Boolean = true,
        onClick: () -> Unit,
        isLoading: Boolean? = null,
    ) {
        // Forwards every argument unchanged and in the same order, so a null isLoading reaches
        // UiComponents as null; how null differs from false is decided there.
        UiComponents.ActionButton(modifier, buttonType, text, enabled, onClick, isLoading)
    }

    /** ActionButton as compiled-shape callers call it, the composer passed by hand and defaults by mask. */
    @JvmStatic
    fun DialogButton(
        modifier: Modifier?,
        buttonType: ButtonType,
        text: String,
        enabled: Boolean,
        onClick: () -> Unit,
        isLoading: Boolean?,
        composer: androidx.compose.runtime.Composer?,
        changed: Int,
        defaults: Int,
    ) = app.compose.invokeComposable(composer) {
        // A null modifier becomes the plain Modifier, and changed is never read. When isDefault
        // reports true for the mask, the button is enabled whatever enabled holds, which matches
        // ActionButton's default of true.
        ActionButton(modifier ?: Modifier, buttonType, text, app.compose.isDefault(defaults, 3) || enabled, onClick, isLoading)
    }

    /** DialogButton under the name the customer search's add-customer prompt calls. */
    @JvmStatic
    fun button(
        modifier: Modifier?,
        buttonType: ButtonType,
        text: String,
        enabled: Boolean,
        onClick: () -> Unit,
        isLoading: Boolean?,
        composer: androidx.compose.runtime.Composer?,
        changed: Int,
        defaults: Int,
    ) = DialogButton(modifier, buttonType, text, enabled, onClick, isLoading, composer, changed, defaults)

    /** ActionButton as compiled-shape callers pass the bare ButtonTypes name (the default, primary style). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ActionButton(
        modifier: Modifier?,
        buttonType: app.ui.button.ButtonTypes,
        text: String,
        enabled: Boolean,
        onClick: (() -> Unit)?,
        isLoading: Boolean?,
        composer: androidx.compose.runtime.Composer?,
        changed: Int,
        defaults: Int,
    ) = DialogButton(modifier, app.ui.button.ButtonType.DEFAULT, text, enabled, onClick ?: {}, isLoading, composer, changed, defaults)

    /** InfoDialog as compiled-shape callers call it: the composer passed by hand, a missing callback doing nothing. */
    @JvmStatic
    @JvmName("InfoDialogCompiled")
    @Suppress("UNUSED_PARAMETER")
    fun InfoDialog(
        title: String,
        body: String,
        buttonText: String,
        onDismiss: Function0<*>?,
        onClick: Function0<*>?,
        icon: Painter?,
        composer: androidx.compose.runtime.Composer?,
        changed: Int,
        defaults: Int,
    ) = app.compose.invokeComposable(composer) {
        // Nullable Function0 callbacks are wrapped in non-null lambdas, so a null callback turns
        // into a no-op and any value the callback returns is thrown away.
        InfoDialog(title, body, buttonText, { onDismiss?.invoke() }, { onClick?.invoke() }, icon)
    }

    /**
     * Shows an informational dialog with an optional icon.
     */
    @Composable
    fun InfoDialog(
        title: String,
        body: String,
        buttonText: String,
        onDismiss: () -> Unit,
        onClick: () -> Unit,
        icon: Painter? = null
    ) {
        // Dismiss requests and the button click reach different callbacks. Compose keeps a Dialog
        // on screen while it stays in composition, so the caller must stop emitting it, typically
        // from both onDismiss and onClick, to close it.
        Dialog(
            onDismissRequest = onDismiss,
            content = {
                UiComponents.DialogContent(icon, title, body, buttonText) {
                    // onClick is called inside a fresh lambda rather than passed as is, so
                    // DialogContent only ever sees a zero-argument callback.
                    onClick()
                }
            }
        )
    }

    /**
     * Dialog shown with a theme color.
     */
    @Composable
    fun ThemedDialog(
        title: String,
        body: String,
        buttonText: String,
        onDismiss: () -> Unit,
        onClick: () -> Unit,
        actionFailureState: ActionFailureState,
        themeId: Color = MaterialTheme.colorScheme.q
    ) {
        // buttonText becomes confirmButtonText and onClick becomes onConfirm. actionFailureState
        // and the colour are forwarded untouched, and the colour defaults to the scheme's q entry
        // when the caller gives none.
        Dialog(
            onDismissRequest = onDismiss,
            content = {
                UiComponents.ThemedDialogContent(
                    title = title,
                    body = body,
                    confirmButtonText = buttonText,
                    onConfirm = onClick,
                    actionFailureState = actionFailureState,
                    dialogThemeId = themeId
                )
            }
        )
    }

    /**
     * Generic dismissible dialog wrapper.
     */
    @Composable
    @JvmStatic
    fun DismissibleDialog(
        onDismiss: () -> Unit,
        dismissible: Boolean = true,
        content: @Composable () -> Unit
    ) {
        // The window properties come from j, with dismissible as the only input the caller
        // controls. The content lambda is rendered as is inside the dialog.
        Dialog(
            onDismissRequest = onDismiss,
            properties = j(dismissible, 3),
            content = {
                content()
            }
        )
    }

    /**
     * Titled dialog with optional icon.
     */
    @Composable
    fun TitledDialog(
        title: String,
        titleIcon: TitleIcon? = null,
        onDismiss: () -> Unit,
        content: @Composable () -> Unit
    ) {
        // DialogTitle draws the title and the optional icon, and the caller's content sits inside
        // a DialogColumn nested under that title.
        Dialog(
            onDismissRequest = onDismiss,
            content = {
                UiComponents.DialogTitle(title, titleIcon) {
                    UiComponents.DialogColumn {
                        content()
                    }
                }
            }
        )
    }

    /**
     * Shows a time picker dialog.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun TimePickerDialog(
        confirmButtonText: String,
        cancelButtonText: String,
        initialTime: LocalTime,
        onTimeSelected: (LocalTime) -> Unit,
        onDismiss: () -> Unit
    ) {
        // The state is remembered across recompositions, so the initial values are read only when
        // it is first created, and a later change to initialTime does not reset the picker.
        // Seconds are dropped, so 09:30:45 opens the picker at 9:30.
        val state = rememberTimePickerState(
            initialHour = initialTime.hour,
            initialMinute = initialTime.minute
        )

        // Passes dismissible as false, unlike the default true, so j builds this dialog's
        // properties from a different input than other DismissibleDialog callers get.
        DismissibleDialog(
            onDismiss = onDismiss,
            dismissible = false
        ) {
            // After state, the arguments are positional and must follow TimePickerContent's order:
            // dismiss callback, selection callback, cancel text, then confirm text. Swapping the
            // two strings would still compile.
            UiComponents.TimePickerContent(
                state = state,
                onDismiss,
                onTimeSelected,
                cancelButtonText,
                confirmButtonText
            )
        }
    }
}
