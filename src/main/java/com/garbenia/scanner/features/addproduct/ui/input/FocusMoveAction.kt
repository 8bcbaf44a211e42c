/*
 * Keyboard-action handler that moves focus to the next focusable element through the given
 * FocusManager. Both branches on actionKind move focus forward, so its value never changes the
 * result.
 */
package com.garbenia.scanner.features.addproduct.ui.input

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

/** [KeyboardActions] handlers */
class FocusMoveAction(private val focusManager: FocusManager, private val actionKind: Int) :
    (KeyboardActionScope) -> Unit {
    override fun invoke(kf: KeyboardActionScope) {
        when (actionKind) {
            0 -> focusManager.moveFocus(FocusDirection.Next)
            else -> focusManager.moveFocus(FocusDirection.Next)
        }
    }
}
