package com.garbenia.scanner.core.shared.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import java.math.BigDecimal

/**
 * The stepper under the names the sell screens call it: [semantics] describes the stepper for
 * accessibility (for example its content description); focus changes are not reported.
 */
@Composable
fun CountStepper(
    onValueChange: (BigDecimal) -> Unit,
    value: BigDecimal?,
    modifier: Modifier = Modifier,
    semantics: SemanticsPropertyReceiver.() -> Unit,
) = CountStepper(onCountChanged = onValueChange, count = value, modifier = modifier.semantics(properties = semantics), onFocusChanged = {})
