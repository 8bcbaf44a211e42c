/*
 * Draws a minus button, a numeric text field and a plus button in one bordered row, editing a
 * BigDecimal count that the caller owns. The field keeps its own text, which is reset from count
 * each time count changes. Typed text is committed only when the field loses focus or the
 * keyboard's Done action fires. Every change goes through step, which keeps results between
 * minCount and maxCount, and reaches the caller through onCountChanged. The caller must pass the
 * new value back as count for the display to update.
 */
package com.garbenia.scanner.core.shared.ui.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garbenia.scanner.core.shared.util.formatDecimal
import app.ui.theme.currentExtendedColors
import java.math.BigDecimal
import java.math.BigInteger

/**
 * Inclusive upper bound for step: increments stop here, and typed values above it become zero.
 */
val maxCount = BigDecimal("9999999")
val minCount = BigDecimal.ZERO

@Composable
fun CountStepper(
    onCountChanged: (BigDecimal) -> Unit,
    count: BigDecimal?,
    modifier: Modifier = Modifier,
    onFocusChanged: (Boolean) -> Unit
) {
    val boringBorder = currentExtendedColors().border
    val focusRequester = remember { FocusRequester() }
    var countText by remember { mutableStateOf("") }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Runs again whenever count changes and overwrites any typed text that was not committed.
    LaunchedEffect(count) {
        // Null shows "-". A zero of any scale, such as 0.00, shows "0", while nonzero counts keep
        // their scale, so 2.50 shows "2.50".
        countText = when {
            count == null -> "-"
            // Zero is shown without any scale
            count.signum() == 0 -> (if (count.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else count.stripTrailingZeros()).toPlainString()
            else -> count.toPlainString()
        }
    }

    Row(
        modifier = modifier.border(1.dp, boringBorder, RectangleShape),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.height(56.dp).weight(1f).border(1.dp, boringBorder, RectangleShape).clickable {
            if (count == null) {
                // With no count, minus steps from zero and stays at zero, because -1 is below
                // minCount.
                onCountChanged(step(Count.DECREMENT, BigDecimal.ZERO))
            } else {
                onCountChanged(step(Count.DECREMENT, count))
            }
            // If the field had focus, clearing it runs the field's focus-loss commit of countText
            // after this step has been sent.
            focusManager.clearFocus()
        }, contentAlignment = Alignment.Center) {
            Text("-", fontSize = 20.sp, textAlign = TextAlign.Center)
        }

        TextField(
            value = countText,
            onValueChange = { countText = it },
            modifier = Modifier
                .focusRequester(focusRequester)
                .onFocusChanged {
                    // With no count yet, the placeholder is replaced when focus is gained, so "-" is
                    // never parsed as the count.
                    if (count == null && it.isFocused) {
                        countText = formatDecimal(BigDecimal.ZERO)
                    }
                    // On focus loss, non-empty text is parsed and limited through step, while
                    // empty text commits nothing.
                    if (it.isFocused) { } else {
                        if (countText.isNotEmpty()) {
                            try {
                                onCountChanged(step(Count.TYPED, BigDecimal(countText)))
                            } catch (exception: NumberFormatException) {
                                // Text that is not a number, such as "-" or "1.2.3", commits zero.
                                onCountChanged(BigDecimal.ZERO)
                            }
                        }
                    }
                    // The caller is told about both gaining and losing focus, after any commit.
                    onFocusChanged(it.isFocused)
                                     }
                .weight(4f),
            textStyle = LocalTextStyle.current.copy(textAlign = TextAlign.Center),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    if (countText.isNotEmpty()) {
                        try {
                            onCountChanged(step(Count.TYPED, BigDecimal(countText)))
                        } catch (exception: NumberFormatException) {
                            onCountChanged(BigDecimal.ZERO)
                        }
                        // Keyboard and focus are changed only when there was text to commit, so
                        // Done on an empty field does nothing.
                        keyboardController?.hide()
                        // Clearing focus also fires onFocusChanged, which parses countText again
                        // and calls onCountChanged a second time with the same value.
                        focusManager.clearFocus()
                    }
                }
            ),
            singleLine = true,
            shape = RectangleShape,
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent
            )
        )

        Box(modifier = Modifier.height(56.dp).weight(1f).border(1.dp, boringBorder, RectangleShape).clickable {
            if (count == null) {
                onCountChanged(step(Count.INCREMENT, BigDecimal.ZERO))
            } else {
                onCountChanged(step(Count.INCREMENT, count))
            }
            focusManager.clearFocus()
        }, contentAlignment = Alignment.Center) {
            Text("+", fontSize = 20.sp, textAlign = TextAlign.Center)
        }
    }
}

/**
 * Applies one change and keeps the result between minCount and maxCount. A step that would leave
 * the range returns amount unchanged, so DECREMENT of 0 gives 0 and INCREMENT of 9999999 gives
 * 9999999. A typed value outside the range, such as -5 or 10000000, becomes zero.
 */
fun step(type: Count, amount: BigDecimal): BigDecimal {
    return when (type) {
        Count.DECREMENT -> {
            if (amount.subtract(BigDecimal.ONE) >= minCount) amount.subtract(BigDecimal.ONE) else amount
        }
        Count.INCREMENT -> {
            // Scale is kept: 0.5 steps to 1.5, but 9999998.5 stays as it is, because 9999999.5 is
            // above maxCount.
            if (amount.add(BigDecimal.ONE) <= maxCount) amount.add(BigDecimal.ONE) else amount
        }
        Count.TYPED -> {
            // Both bounds are inclusive and compared by value, so typed 0, 0.00 and 9999999 are
            // all returned as they are.
            if (amount >= minCount && amount <= maxCount) {
                amount
            } else {
                BigDecimal.ZERO
            }
        }
    }
}
