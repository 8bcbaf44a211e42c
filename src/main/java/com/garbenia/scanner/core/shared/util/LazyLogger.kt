package com.garbenia.scanner.core.shared.util

import java.util.logging.Level
import java.util.logging.Logger

/** A logger named after [owner]'s class, made on first use. */
fun lazyValue(owner: Any?): Lazy<Logger> =
    lazy { Logger.getLogger(owner?.javaClass?.name ?: "com.garbenia.scanner") }

fun lazyValue(): Lazy<Logger> = lazyValue(null)

@JvmName("lazyTypedValue")
fun <T : Logger> lazyValue(vararg owner: T): Lazy<Logger> = lazyValue(null)

/** Logs [e] with its stack trace at the warning level. */
fun logException(logger: Logger, e: Throwable) {
    logger.log(Level.WARNING, e.message ?: e.javaClass.name, e)
}

