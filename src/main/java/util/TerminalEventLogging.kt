package util

import app.ui.util.UiHelpers
import com.mitenex.paymentslogging.data.TerminalEvent
import com.mitenex.paymentslogging.log.TerminalEventLogger
import com.stripe.stripeterminal.external.models.TerminalException

/** Logs a terminal event with no reason. */
fun logEvent(logger: TerminalEventLogger, pspId: String?, event: TerminalEvent) = logger.logEvent(pspId, event)

/** The same helpers under the shared UI helpers' name the terminal wrapper calls them by. */
fun UiHelpers.logEvent(logger: TerminalEventLogger, pspId: String?, event: TerminalEvent) = util.logEvent(logger, pspId, event)

fun UiHelpers.describeTerminalError(e: TerminalException): String = util.describeTerminalError(e)
