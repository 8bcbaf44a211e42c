package com.mitenex.paymentslogging.data

/** The steps of a card payment on the terminal, as the payments log names them ([value]). */
enum class TerminalEvent(val value: String) {
    Start("start"), Discover("discover"), Connect("connect"), Disconnect("disconnect"), Collect("collect"),
    Process("process"), Approved("approved"), Declined("declined"), Cancelled("cancelled"), Error("error"),
}
