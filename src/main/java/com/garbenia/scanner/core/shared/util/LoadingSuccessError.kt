package com.garbenia.scanner.core.shared.util

/** The state of a load: not started, running, done with its data, or failed. */
sealed class LoadingSuccessError<out T> {
    class Idle<out T> : LoadingSuccessError<T>()

    class Loading<out T> : LoadingSuccessError<T>()

    data class Success<out T>(val data: T) : LoadingSuccessError<T>()

    data class Error<out T>(val error: Throwable) : LoadingSuccessError<T>()
}
