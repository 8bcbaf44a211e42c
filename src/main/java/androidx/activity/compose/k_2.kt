/*
 * Bridges back events to a suspend handler b that receives them as a Flow, launched in scope a.
 * Started cancels any current j and, while enabled, creates a fresh one. Progressed pushes events
 * into its channel. Pressed closes the channel so the handler's flow completes normally. Cancelled
 * cancels it. Both lateinit fields must be set before any event arrives, or the first one that
 * builds a j throws.
 */
package androidx.activity.compose

import androidx.activity.OnBackPressedCallback
import androidx.activity.BackEventCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class k_2(
    enabled: Boolean,
) : OnBackPressedCallback(enabled) {
    lateinit var a: CoroutineScope
    lateinit var b: suspend (Flow<BackEventCompat>) -> Unit

    @JvmField
    var c: j? = null

    /**
     * True from handleOnBackStarted until the gesture is pressed or cancelled.
     */
    @JvmField
    var d = false

    override fun handleOnBackCancelled() {
        super.handleOnBackCancelled()
        c?.a()
        c?.a = false
        d = false
    }

    override fun handleOnBackPressed() {
        // A j with a == false did not come from a started gesture, so it is cancelled and
        // replaced. A j created by handleOnBackStarted is kept so its handler finishes with the
        // events it already received.
        if (c?.a == false) {
            c?.a()
            c = null
        }
        if (c == null) {
            // A press with no gesture still runs the handler, with a flow that ends right after
            // the close below.
            c = j(
                scope = a,
                a = false,
                onBack = b,
                instance = this
            )
        }
        // Closing rather than cancelling lets the handler drain the buffered events and then see
        // the flow complete.
        c?.b?.close()
        c?.a = false
        d = false
    }

    override fun handleOnBackProgressed(backEvent: BackEventCompat) {
        super.handleOnBackProgressed(backEvent)
        // trySend never suspends. An event is dropped if the channel is closed or full, or if no j
        // exists.
        c?.b?.trySend(backEvent)
    }

    override fun handleOnBackStarted(backEvent: BackEventCompat) {
        super.handleOnBackStarted(backEvent)
        c?.a()
        // A new handler is launched only while enabled. The earlier one has been cancelled either
        // way.
        if (isEnabled) {
            c = j(
                scope = a,
                a = true,
                onBack = b,
                instance = this
            )
        }
        d = true
    }
}
