package androidx.concurrent.futures

/** CallbackToFutureAdapter.Completer under its shrunk name: b sets the value, d the exception. */
typealias h_2 = CallbackToFutureAdapter.Completer<Any?>

fun CallbackToFutureAdapter.Completer<Any?>.b(value: Any?): Boolean = set(value)

fun CallbackToFutureAdapter.Completer<Any?>.d(t: Throwable): Boolean = setException(t)
