package com.stripe.stripeterminal.log

/** Stand-in for the Stripe Terminal SDK (not served): how much the SDK logs. */
enum class LogLevel { NONE }
