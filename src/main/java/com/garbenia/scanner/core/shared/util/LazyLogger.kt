package com.garbenia.scanner.core.shared.util

import java.util.logging.Logger

// The no-argument lazyValue() and Logger.logException stand in DateFormat.kt; these are the forms called with the logger's owner.

/** A logger named after [owner]'s class, made on first use. */
fun lazyValue(owner: Any?): Lazy<Logger> =
    lazy { Logger.getLogger(owner?.javaClass?.name ?: "com.garbenia.scanner") }

/** Logs [e] as DateFormat.kt's Logger.logException does. */
fun logException(logger: Logger, e: Throwable) = logger.logException(e)

/** The form called with the logger's type (lazyValue<Logger>()): a logger named after the app. */
@JvmName("lazyTypedValue")
fun <T : Logger> lazyValue(vararg owner: T): Lazy<Logger> = lazyValue(null)
