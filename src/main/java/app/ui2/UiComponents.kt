/*
 * Supplies shared Material 3 Compose pieces for screens and dialogs: a coloured banner, an action
 * button with a loading state, date and time pickers, a list row and dialog bodies. DialogContent,
 * ThemedDialogContent and TimePickerContent lay their parts out through DialogColumn, and the
 * first two reuse ActionButton as a Primary button. ActionButton and DateListItem both take their
 * flat elevation from contentPadding, so changing it changes both. The pickers keep nothing but
 * their picker state and hand results out only through callbacks. UpgradePromptScreen gets the
 * store name from a Hilt-provided SessionViewModel and passes it to its click callback.
 */
package app.ui2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Icon
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.menu.ActionFailureState
import app.ui.title.TitleIcon
import java.time.LocalTime
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DatePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import com.mitenex.design.compose.ui.feedback.BannerType
import app.ui.button.ButtonType
import theme.Dimens
import theme.ExtendedTheme
import theme.Sizes

object UiComponents {

    const val defaultFlag: Int = 0

    /**
     * Shows the message in a coloured card, with the optional icon to its left and the footer to
     * its right.
     */
    @Composable
    fun Banner(
        modifier: Modifier = Modifier,
        type: BannerType,
        message: String,
        shape: CornerBasedShape = MaterialTheme.shapes.medium,
        icon: (@Composable () -> Unit)? = null,
        footer: @Composable () -> Unit = {}
    ) {

        val colorScheme = MaterialTheme.colorScheme

        // INFO and WARNING take their colours from the extended theme palette, and only ERROR uses
        // the Material scheme's error colour.
        val containerColor = when (type) {
            BannerType.INFO -> ExtendedTheme.colors.info
            BannerType.WARNING -> ExtendedTheme.colors.warning
            BannerType.ERROR -> colorScheme.error
        }

        // INFO and WARNING both use onPrimary text, so their extended-theme backgrounds must
        // contrast with it, while ERROR pairs with onError.
        val textColor = when (type) {
            BannerType.INFO -> colorScheme.onPrimary
            BannerType.WARNING -> colorScheme.onPrimary
            BannerType.ERROR -> colorScheme.onError
        }

        Card(
            modifier = modifier,
            shape = shape,
            colors = CardDefaults.cardColors(containerColor = containerColor)
        ) {
            // Weight 1f gives the message all the width left after the icon and the footer, which
            // pushes the footer to the row's end.
            Row(verticalAlignment = Alignment.CenterVertically) {
                icon?.invoke()
                Text(
                    text = message,
                    color = textColor,
                    modifier = Modifier.weight(1f)
                )
                footer()
            }
        }
    }


    /**
     * Draws a small-shaped, flat button whose colours follow buttonType, and every type shares the
     * same disabled colours.
     */
    @Composable
    fun ActionButton(
        modifier: Modifier,
        buttonType: ButtonType,
        text: String,
        enabled: Boolean,
        onClick: () -> Unit,
        loading: Boolean?
    ) {
        // A null loading counts as not loading, and only true disables the button, so no click
        // fires while the spinner shows; for example enabled=true with loading=null gives
        // isEnabled=true.
        val isEnabled = enabled && (loading != true)

        // Secondary takes the error colours and Outline fills with the extended theme's warning
        // colour.
        val colors = when (buttonType) {
            ButtonType.Primary -> {
                ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    contentColor = MaterialTheme.colorScheme.onPrimary,
                    disabledContainerColor = ExtendedTheme.colors.disabled,
                    disabledContentColor = MaterialTheme.colorScheme.onPrimary
                )
            }
            ButtonType.Secondary -> {
                ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.error,
                    contentColor = MaterialTheme.colorScheme.onError,
                    disabledContainerColor = ExtendedTheme.colors.disabled,
                    disabledContentColor = MaterialTheme.colorScheme.onPrimary
                )
            }
            ButtonType.Outline -> {
                ButtonDefaults.buttonColors(
                    containerColor = ExtendedTheme.colors.warning,
                    contentColor = MaterialTheme.colorScheme.onPrimary,
                    disabledContainerColor = ExtendedTheme.colors.disabled,
                    disabledContentColor = MaterialTheme.colorScheme.onPrimary
                )
            }
        }

        // animateContentSize eases size changes over 250 ms, such as when the label gives way to
        // the progress indicator and back.
        Button(
            onClick = onClick,
            modifier = modifier.animateContentSize(animationSpec = tween(durationMillis = 250)),
            enabled = isEnabled,
            shape = MaterialTheme.shapes.small,
            colors = colors,
            elevation = contentPadding()
        ) {
            // Only loading == true swaps the label for a spinner; false and null both show the
            // text.
            if (loading == true) {
                CircularProgressIndicator()
            } else {
                Text(text = text)
            }
        }
    }

    /**
     * The picker state comes from rememberDatePickerState and lives only while this composable
     * does, so the selection starts empty each time the dialog enters composition.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun DatePickerDialog(
        confirmButtonText: String,
        cancelButtonText: String,
        onDateSelected: (Long?) -> Unit,
        onDismiss: () -> Unit
    ) {
        // Internal state to hold the selection.
        val datePickerState = rememberDatePickerState()

        // The fully qualified name picks Material's dialog rather than this object's function of
        // the same name.
        androidx.compose.material3.DatePickerDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = {
                    onDateSelected(datePickerState.selectedDateMillis)
                    onDismiss()
                }) {
                    Text(text = confirmButtonText)
                }
            },
            modifier = Modifier.padding(Dimens.dialogPadding),
            dismissButton = {
                TextButton(onClick = onDismiss) {
                    Text(text = cancelButtonText)
                }
            },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            DatePicker(state = datePickerState)
        }
    }

    @Composable
    fun UpgradePromptScreen(
        viewModel: SessionViewModel = hiltViewModel(),
        onBackPressed: () -> Unit,
        onUpgradePlanClicked: (String?) -> Unit
    ) {
        // While this screen is composed, back presses go to onBackPressed instead of the default
        // back handling.
        BackHandler { onBackPressed() }

        Scaffold(
            topBar = {},
        ) { paddingValues ->
            Column(modifier = Modifier.padding(paddingValues)) {
                // The callback receives the store name as read, null included, while the label
                // shows an empty string for null.
                TextButton(onClick = { onUpgradePlanClicked(viewModel.sessionName) }) {
                    Text(text = viewModel.sessionName.orEmpty())
                }
            }
        }
    }

    /**
     * Makes a whole list row one surface-coloured button, so the tap target covers the title, date
     * and subtitle, and heightIn keeps the row at least Sizes.itemMinHeight tall when the text is
     * short.
     */
    @Composable
    fun DateListItem(
        title: String,
        date: String,
        onClick: () -> Unit,
        subtitle: String?,
        modifier: Modifier = Modifier.fillMaxWidth()
    ) {
        Button(
            onClick = onClick,
            modifier = modifier.heightIn(min = Sizes.itemMinHeight),
            shape = MaterialTheme.shapes.small,
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.surface,
                contentColor = MaterialTheme.colorScheme.onSurface
            ),
            elevation = contentPadding()
        ) {
            Column {
                Text(
                    text = title,
                    color = MaterialTheme.colorScheme.onSurface
                )
                Text(
                    text = date,
                )
                // A null subtitle leaves out the third line entirely, so the row shrinks instead
                // of showing a blank line.
                if (subtitle != null) {
                    Text(text = subtitle)
                }
            }
        }
    }


    /** An information dialog's body: optional icon, title, text and one button that calls [onClick]. */
    @Composable
    fun DialogContent(icon: Painter?, title: String, body: String, buttonText: String, onClick: () -> Unit) {
        DialogColumn {
            // Color.Unspecified keeps the painter's own colours instead of tinting the icon with
            // the content colour.
            if (icon != null) Icon(icon, contentDescription = null, tint = Color.Unspecified)
            Text(text = title, style = MaterialTheme.typography.titleLarge)
            Text(text = body)
            // The button is passed enabled=true and loading=null, so it can be clicked as soon as
            // the dialog appears.
            ActionButton(Modifier.fillMaxWidth(), ButtonType.Primary, buttonText, true, onClick, null)
        }
    }

    /** A dialog body in a theme colour, showing the failed action's message under the text. */
    @Composable
    fun ThemedDialogContent(
        title: String,
        body: String,
        confirmButtonText: String,
        onConfirm: () -> Unit,
        actionFailureState: ActionFailureState,
        dialogThemeId: Color
    ) {
        DialogColumn {
            // dialogThemeId colours only the title and the failure message, and the body keeps the
            // default text colour.
            Text(text = title, style = MaterialTheme.typography.titleLarge, color = dialogThemeId)
            Text(text = body)
            // The failure text is the string resource named by actionFailureState.messageRes,
            // resolved for the current locale.
            Text(text = stringResource(actionFailureState.messageRes), color = dialogThemeId)
            ActionButton(Modifier.fillMaxWidth(), ButtonType.Primary, confirmButtonText, true, onConfirm, null)
        }
    }

    /** A dialog's title row (with its icon when given) over the dialog's content. */
    @Composable
    fun DialogTitle(title: String, titleIcon: TitleIcon?, content: @Composable () -> Unit) {
        // Card stacks its children vertically, so content goes under the padded title row and gets
        // no padding from it.
        Card(shape = MaterialTheme.shapes.medium) {
            Row(Modifier.padding(Dimens.dialogPadding), verticalAlignment = Alignment.CenterVertically) {
                // The icon's drawable comes from titleIcon.resId and keeps its own colours, and
                // with no titleIcon the row holds only the title.
                if (titleIcon != null) Icon(painterResource(titleIcon.resId), contentDescription = null, tint = Color.Unspecified)
                Text(text = title, style = MaterialTheme.typography.titleLarge)
            }
            content()
        }
    }

    /** The padded, spaced column of a dialog's parts. */
    @Composable
    fun DialogColumn(content: @Composable ColumnScope.() -> Unit) {
        // Centres every part horizontally and spaces the parts by Dimens.contentSpacing, and
        // callers add children straight into this ColumnScope.
        Card(shape = MaterialTheme.shapes.medium) {
            Column(
                modifier = Modifier.padding(Dimens.dialogPadding),
                verticalArrangement = Arrangement.spacedBy(Dimens.contentSpacing),
                horizontalAlignment = Alignment.CenterHorizontally,
                content = content
            )
        }
    }

    /** A time picker with cancel and confirm buttons; confirming hands on the picked hour and minute. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun TimePickerContent(
        state: TimePickerState,
        onDismiss: () -> Unit,
        onTimeSelected: (LocalTime) -> Unit,
        cancelButtonText: String,
        confirmButtonText: String
    ) {
        DialogColumn {
            TimePicker(state = state)
            // Cancel sits before confirm in one row under the picker.
            Row {
                TextButton(onClick = onDismiss) { Text(text = cancelButtonText) }
                // LocalTime.of takes the state's 24-hour hour and its minute, and confirming does
                // not call onDismiss, so the caller must close the dialog itself.
                TextButton(onClick = { onTimeSelected(LocalTime.of(state.hour, state.minute)) }) { Text(text = confirmButtonText) }
            }
        }
    }

    // Flat button elevation: no shadow in the default, pressed and disabled states.
    @Composable
    fun contentPadding(): ButtonElevation {

        // ActionButton and DateListItem both use this elevation, and because every state is zero,
        // pressing a button never lifts it.
        return ButtonDefaults.buttonElevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            disabledElevation = 0.dp,
        )
    }
}
