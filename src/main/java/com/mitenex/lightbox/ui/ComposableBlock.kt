/*
 * Shows a confirmation prompt with a trash icon, a title, a message and two buttons that call the
 * confirm or cancel lambda. The two public constructors pick the layout only by the order of their
 * parameters: title before the callbacks gives the card layout (mode 0), title last gives the
 * plain column layout (mode 1). Both hand the same resource ids and callbacks to the private
 * constructor. The object can be called directly as a composable, or through its two-argument
 * Function2 form, which forwards to the composable invoke through app.compose.invokeComposable.
 * Nothing is stored but the constructor values, so each recomposition reads the strings again.
 */
package com.mitenex.lightbox.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import buttons.ActionButton
import com.mitenex.lightbox.R
import app.ui.theme.AppDimens
import styles.ButtonType
import typography.BodyText
import typography.ValueText

// Mode 0 shows the content inside a card, mode 1 shows it as a plain column.
class ComposableBlock private constructor(
    private val mode: Int,
    @StringRes private val messageResId: Int,
    @StringRes private val titleResId: Int,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit,
) : Function2<androidx.compose.runtime.Composer?, Int?, Unit> {
    /**
     * Card-layout constructor. Overloads are told apart only by where the title id sits, so moving
     * that Int argument at a call site switches the layout.
     */
    constructor(
        @StringRes messageResId: Int,
        @StringRes titleResId: Int,
        onConfirm: () -> Unit,
        onCancel: () -> Unit,
    ) : this(0, messageResId, titleResId, onConfirm, onCancel)

    /**
     * Column-layout constructor, with the title id after both callbacks.
     */
    constructor(
        @StringRes messageResId: Int,
        onConfirm: () -> Unit,
        onCancel: () -> Unit,
        @StringRes titleResId: Int,
    ) : this(1, messageResId, titleResId, onConfirm, onCancel)

    /** The compiled shape (composer, changed flags) in which the lightbox body hands the block on as composable content. */
    override fun invoke(composer: androidx.compose.runtime.Composer?, changed: Int?) =
        app.compose.invokeComposable(composer) { this@ComposableBlock.invoke() }

    /**
     * The when has no else branch, so any mode other than 0 or 1 would draw nothing. The shown
     * constructors only ever pass 0 or 1.
     */
    @Composable
    operator fun invoke() {
        when (this.mode) {
            0 -> {
                // Card mode puts the title row, the message and a right-aligned Yes/No row in one
                // padded column with even spacing.
                Card {
                    Column(
                        modifier = Modifier.padding(AppDimens.spacing),
                        verticalArrangement = Arrangement.spacedBy(AppDimens.spacing)
                    ) {
                        Row(
                            modifier = Modifier,
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The icon has a null content description, so accessibility services
                            // treat it as decorative. It is tinted with the theme's error colour
                            // to mark a destructive action.
                            val imageVector = painterResource(R.drawable.ic_trash_outline)
                            val contentDescription: String? = null
                            val modifier: Modifier
                            val tint = MaterialTheme.colorScheme.error
                            modifier = Modifier.padding(AppDimens.smallSpacing)
                            Icon(imageVector, contentDescription, modifier, tint)
                            ValueText(
                                stringResource(
                                    titleResId
                                )
                            )
                        }
                        // Message text sits under the title row and is resolved from messageResId
                        // on every composition.
                        BodyText(
                            stringResource(
                                messageResId
                            )
                        )
                        // align(Alignment.End) is available because this Row is inside the
                        // Column's scope. It pushes the buttons to the right edge instead of
                        // letting them start at the left.
                        Row(
                            modifier = Modifier.align(Alignment.End)
                        ) {
                            Spacer(modifier = Modifier)
                            // Yes is the primary button, and its end padding separates it from the
                            // secondary No button that follows.
                            ActionButton(
                                modifier = Modifier.padding(end = AppDimens.spacing),
                                buttonType = ButtonType.Primary,
                                text = stringResource(
                                    R.string.common_yes
                                ),
                                onClick = { onConfirm() }
                            )
                            ActionButton(
                                buttonType = ButtonType.Secondary,
                                text = stringResource(
                                    R.string.common_no
                                ),
                                onClick = { onCancel() }
                            )
                        }
                    }
                }
            }
            1 -> {
                // Column mode drops the card and stacks full-width buttons under the message
                // instead of placing them side by side.
                Column(
                    modifier = Modifier.padding(AppDimens.spacing),
                    verticalArrangement = Arrangement.spacedBy(AppDimens.spacing)
                ) {
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Unlike the card layout, this icon gets an empty-string description and
                        // no padding.
                        Icon(
                            painterResource(
                                R.drawable.ic_trash_outline
                            ),
                            "",
                            tint = MaterialTheme.colorScheme.error
                        )
                        Spacer(modifier = Modifier.height(AppDimens.smallSpacing))
                        ValueText(
                            stringResource(
                                titleResId
                            )
                        )
                    }
                    BodyText(
                        stringResource(
                            messageResId
                        )
                    )
                    // The confirm action uses the Tertiary style and receives onConfirm directly
                    // rather than through a wrapping lambda.
                    ActionButton(
                        modifier = Modifier.fillMaxWidth(1.0f),
                        buttonType = ButtonType.Tertiary,
                        text = stringResource(
                            0x7F130131
                        ),
                        onClick = onConfirm
                    )
                    val modifier3 = Modifier.fillMaxWidth(1.0f)
                    val buttonType2 = ButtonType.Primary
                    val text3 = stringResource(
                        0x7F1301D6
                    )
                    // Cancel is styled Primary here, so in this layout the cancel button is the
                    // emphasised one, the reverse of the card layout.
                    ActionButton(
                        modifier = modifier3,
                        buttonType = buttonType2,
                        text = text3,
                        onClick = onCancel
                    )
                }
            }
        }
    }
}
