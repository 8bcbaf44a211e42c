package com.mitenex.paymentslogging.log

import com.mitenex.paymentslogging.data.TerminalEvent
import java.util.UUID

/**
 * The payments logger under the names the app's graph and the terminal wrapper use: DatadogLogger,
 * with the session id as its transaction id and the monitoring and event-info loggers as its
 * primary and secondary ones.
 */
class TerminalEventLogger : DatadogLogger() {
    var sessionId: UUID
        get() = transactionId
        set(value) { transactionId = value }
    var monitoringLogger by ::primaryLogger
    var eventInfoLogger by ::secondaryLogger

    fun logEvent(pspId: String?, event: TerminalEvent, reason: String? = null) = logTerminalEvent(pspId, event, reason)
}
