/*
 * Writes into one shared Compose MutableState, with a case index choosing how the argument is cast
 * or reduced before the write. Most cases store the argument as it is. Case 2 stores only the
 * focus flag, and case 6 ignores the argument and flips the stored Boolean. Cases 4, 5 and 10
 * consume a OneShotValue and write only when their conditions hold. Because the state holds Any?,
 * whoever reads it must know which type each case writes.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import com.mitenex.lightbox.ui.standard.SheetState
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.receive.ui.ReceiveLineItem
import com.garbenia.scanner.features.receive.ui.ReceiveLineItemComplete
import com.garbenia.scanner.features.receive.ui.ReceiveLineItemPending

internal class StateSetterFunction(
    private val state: MutableState<Any?>,
    private val caseIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Any case index outside 0 to 11 falls to the else branch, which expects a Boolean.
        when (caseIndex) {
            0 -> state.value = p1 as SheetState
            1 -> state.value = p1 as String
            2 -> {
                state.value = (p1 as FocusState).isFocused
            }
            3 -> state.value = p1 as String
            4 -> {
                (p1 as OneShotValue<String>).take()?.let {
                    // The state is written only when take() returns non-null, so a value that was
                    // already consumed leaves the state unchanged.
                    state.value = it
                }
            }
            5 -> {
                (p1 as OneShotValue<ReceiveLineItem>).take().let {
                    // take() runs before the type check, so an item that is not pending is still
                    // consumed but never stored.
                    if (it is ReceiveLineItemPending) {
                        state.value = it
                    }
                }
            }
            6 -> {
                // The state must already hold a non-null Boolean, or this cast throws. For
                // example, false becomes true.
                state.value = !(state.value as Boolean)
            }
            7 -> state.value = p1 as SheetState
            8 -> state.value = p1 as SheetState
            9 -> state.value = p1 as String
            10 -> {
                (p1 as OneShotValue<ReceiveLineItem>).let { receiveLineItem ->
                    // The value is read before it is consumed, and that read value is stored.
                    when (val item = receiveLineItem.value) {
                        is ReceiveLineItemComplete -> {
                            // take() runs only when the current value is complete, so values of
                            // any other type are left unconsumed.
                            receiveLineItem.take()?.let {
                                state.value = item
                            }
                        }
                    }
                }
            }
            11 -> state.value = p1 as String
            else -> state.value = p1 as Boolean
        }
    }
}
