/*
 * Callback that ignores its argument and hides the software keyboard, whatever actionKind is. It
 * does nothing when the controller is null.
 */
package com.garbenia.scanner.features.addproduct.ui.input

import androidx.compose.ui.platform.SoftwareKeyboardController

class KeyboardHideAction(private val keyboardController: SoftwareKeyboardController?, private val actionKind: Int) :
    (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (actionKind) {
            0 -> keyboardController?.hide()
            else -> keyboardController?.hide()
        }
    }
}
