package com.mitenex.stripepayments.terminal

import android.util.Log
import com.stripe.stripeterminal.external.callable.TerminalListener
import com.stripe.stripeterminal.external.models.ConnectionStatus

/** The terminal's listener: notes connection changes in the log. */
class ConsignmentStatusResetter : TerminalListener {
    override fun onConnectionStatusChange(status: ConnectionStatus) {
        Log.d("StripeTerminal", "Connection status: $status")
    }
}
