/*
 * Forwards pre-key and key events to two optional callbacks, wrapping each KeyEvent in a
 * KeyEventWrapper first.
 */
package app.input

import android.view.KeyEvent
import androidx.compose.ui.q_2

class KeyInputNode : KeyInputModifierNode, q_2() {
    var preKeyEventCallback: ((KeyEventWrapper) -> Boolean)? = null

    var keyEventCallback: ((KeyEventWrapper) -> Boolean)? = null

    /**
     * With no callback set, both handlers return false.
     */
    override fun onPreKeyEvent(event: KeyEvent): Boolean {
        return preKeyEventCallback?.invoke(KeyEventWrapper(event)) ?: false
    }

    override fun onKeyEvent(event: KeyEvent): Boolean {
        return keyEventCallback?.invoke(KeyEventWrapper(event)) ?: false
    }
}
