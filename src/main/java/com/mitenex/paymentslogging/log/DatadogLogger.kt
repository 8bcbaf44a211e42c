/*
 * Sends one structured log per payment terminal event, tagged with a per-transaction id, the
 * shared app context, timings and optional payment or error details. A Start event opens a
 * transaction by resetting the id and both clocks, so Start must be logged before any other event
 * or the lateinit times fail when read. Each event picks one of two dispatchers, fills its
 * attributes, sends, then strips the per-event ones.
 */
package com.mitenex.paymentslogging.log

import android.util.Log
import app.shared.context.SharedContext
import app.logs.LogDispatcher
import com.mitenex.paymentslogging.data.SharedContext.IntegrationType
import com.mitenex.paymentslogging.data.TerminalEvent
import java.time.Duration
import java.time.LocalDateTime
import java.util.UUID

open class DatadogLogger {
    var sharedContext: SharedContext? = null
    var transactionId = UUID.randomUUID()
    lateinit var startTime: LocalDateTime
    lateinit var lastEventTime: LocalDateTime

    /**
     * Both dispatchers are lateinit and must be assigned before the first logTerminalEvent or
     * logError call.
     */
    lateinit var primaryLogger: LogDispatcher
    lateinit var secondaryLogger: LogDispatcher

    fun logTerminalEvent(pspId: String?, message: TerminalEvent, reason: String?) {
        Log.d("PaymentsLogger", "Logging terminal event: $message")
        if(message == TerminalEvent.Start){
            transactionId = UUID.randomUUID()
            startTime = LocalDateTime.now()
            lastEventTime = startTime
        }

        // Payment flow events go to the primary logger, everything else to the secondary one
        val logger = when(message){
            TerminalEvent.Start,
            TerminalEvent.Connect,
            TerminalEvent.Discover,
            TerminalEvent.Collect,
            TerminalEvent.Process,
            TerminalEvent.Approved,
            TerminalEvent.Declined,
            TerminalEvent.Cancelled,
            TerminalEvent.Error -> primaryLogger
            else -> secondaryLogger
        }

        // With no shared context none of these attributes are added, but the event name, timings
        // and payment or error details still are.
        sharedContext?.run {
            val service = if (integrationType == IntegrationType.standalone) {
                "standalone-app"
            } else "android-scanner-app"
            mapOf(
                "uniqueClientTxId" to transactionId,
                "env" to environment.name,
                "platformType" to "mobile",
                "integrationType" to integrationType.name,
                "pli" to "",
                "processor" to "stripe",
                "eventContext" to "e2e-payments-monitoring",
                "productId" to product.value,
                "index" to "terminal-logs-" + product.value,
                "terminal" to mapOf(
                    "terminal.id" to null,
                    "firmwareVersion" to null,
                    "serialNumber" to null,
                    "ip" to null,
                    "locationId" to null,
                    "model" to "android_builtin"
                ),
                "service" to service
            )
        }?.forEach { key, value -> logger.addAttribute(value, key) }

        logger.addAttribute(message.value, "event")

        val eventTime = LocalDateTime.now()
        // Previous event at 10:00:00.000 and this one at 10:00:01.250 gives msDuration 1250; for
        // Start both values are about 0 because the clocks were just reset.
        val msDuration = Duration.between(lastEventTime, eventTime).toMillis()
        val msSinceStart = Duration.between(startTime, eventTime).toMillis()
        logger.addAttribute(msDuration, "msDuration")
        logger.addAttribute(msSinceStart, "msSinceStart")
        lastEventTime = eventTime

        // Payment details go out only when a PSP id is given; a non-final event such as Collect
        // reports status incomplete.
        pspId?.let { id ->
            val status = when (message) {
                TerminalEvent.Approved -> "approved"
                TerminalEvent.Declined -> "declined"
                TerminalEvent.Cancelled -> "cancelled"
                TerminalEvent.Error -> "error"
                else -> "incomplete"
            }

            val payment = mutableMapOf<String, String?>(
                "payment.pspId" to id,
                "status" to status,
            )

            if(reason != null)
                payment["reason"] = reason

            logger.addAttribute(payment, "payment")
        }

        // Only Error goes through logError, with an error block whose message is the reason, which
        // may be null; every other event is sent at INFO level.
        if (message == TerminalEvent.Error) {
            val error = mutableMapOf<String, String?>(
                "code" to "terminal_error",
                "message" to reason
            )
            logger.addAttribute(error, "error")
            logger.logError("Event: ${message.value}")
        }else{
            logger.sendLog(Log.INFO, "Event: ${message.value}", emptyMap())
        }

        // Cleared after sending so the next event on the same dispatcher does not carry this
        // event's payment, error or transaction id.
        listOf("payment", "error", "uniqueClientTxId").forEach {
            logger.attributes.remove(it)
        }
    }

    /**
     * Sends to the secondary dispatcher only, joining the two texts with a colon, e.g. "Load
     * failed: IOException".
     */
    fun logError(message: String, formattedException: String) {
        secondaryLogger.logError("$message: $formattedException")
    }
}
