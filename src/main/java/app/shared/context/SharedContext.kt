package app.shared.context

import com.mitenex.paymentslogging.data.SharedContext.Environment
import com.mitenex.paymentslogging.data.SharedContext.IntegrationType
import com.mitenex.paymentslogging.data.SharedContext.Product

/**
 * Equality and hashing cover only the four constructor properties; the text form adds an empty pli
 * field ahead of them.
 */
data class SharedContext(
        val product: Product,
        val environment: Environment,
        val integrationType: IntegrationType,
        val terminalInfo: TerminalInfo
) {
    // pli is always empty, so it is only part of the text form
    override fun toString(): String =
            "SharedContext(pli=, product=" + product + ", environment=" + environment +
                    ", integrationType=" + integrationType + ", terminalInfo=" + terminalInfo + ")"
}
