/*
 * Acts as a Compose keyboard-action callback: each time it fires, it reads the held State's
 * current value, passes it to the submit callback and then hides the soft keyboard if there is a
 * controller.
 */
package keyboard

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController

/** A field's keyboard action: kind 12 submits the field's typed value and hides the keyboard. */
class KeyboardSubmitAction(
    private val onSubmit: Function1<Any?, Unit>,
    private val kind: Int,
    private val value: State<*>,
    private val keyboardController: SoftwareKeyboardController?,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // Only kind 12 is handled; any other kind throws IllegalStateException when the action
        // fires, not when it is constructed.
        when (kind) {
            12 -> {
                onSubmit(value.value)
                keyboardController?.hide()
            }
            else -> throw IllegalStateException("KeyboardSubmitAction kind $kind is not written yet")
        }
    }
}
