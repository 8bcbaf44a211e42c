package callbacks

import com.mitenex.paymentslogging.data.TerminalEvent
import com.mitenex.stripepayments.terminal.StripeTerminalWrapper
import com.stripe.stripeterminal.external.callable.DiscoveryListener
import com.stripe.stripeterminal.external.models.Reader
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import util.logEvent

/**
 * Discovery listener of the terminal wrapper (kind 14): the first reader found resumes the
 * discovery with it; later updates are ignored.
 */
class ReaderDiscoveryListener(
    val kind: Int,
    val wrapper: StripeTerminalWrapper,
    val continuation: Continuation<Reader>,
) : DiscoveryListener {
    private var resumed = false

    override fun onUpdateDiscoveredReaders(readers: List<Reader>) {
        val reader = readers.firstOrNull() ?: return
        if (resumed) return
        resumed = true
        logEvent(wrapper.logger, null, TerminalEvent.Discover)
        continuation.resume(reader)
    }
}
