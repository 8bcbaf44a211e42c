package com.garbenia.scanner.core.shared.util

import java.util.logging.Level
import java.util.logging.Logger

/** A logger named after [owner]'s class, made on first use. */
fun lazyValue(owner: Any? = null): Lazy<Logger> =
    lazy { Logger.getLogger(owner?.javaClass?.name ?: "com.garbenia.scanner") }

@JvmName("lazyTypedValue")
fun <T : Logger> lazyValue(): Lazy<T> {
    @Suppress("UNCHECKED_CAST")
    return lazyValue(null) as Lazy<T>
}

/** Logs [e] with its stack trace at the warning level. */
fun logException(logger: Logger, e: Throwable) {
    logger.log(Level.WARNING, e.message ?: e.javaClass.name, e)
}

@JvmName("logExceptionOn")
fun Logger.logException(e: Throwable) = logException(this, e)
