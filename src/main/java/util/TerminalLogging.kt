package util

import com.stripe.stripeterminal.external.models.TerminalException

/** A terminal error as the log and the user read it: its code and message. */
fun describeTerminalError(e: TerminalException): String = "${e.errorCode}: ${e.errorMessage}"
