package com.garbenia.scanner.core.shared.util

/**
 * The outcome of a call that gives a value (WrappedValue), nothing yet (NullValue) or an error [E]
 * (a subclass of AppError, such as MessageException).
 */
interface WrappedNullable<out E, out T>

/** An error outcome of a WrappedNullable call. */
abstract class AppError : ValueBase()
