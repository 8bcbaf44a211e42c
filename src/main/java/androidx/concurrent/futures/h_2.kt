package androidx.concurrent.futures

/** CallbackToFutureAdapter.Completer's members under their shrunk names: b sets the value, d the exception. */
fun CallbackToFutureAdapter.Completer<Any?>.b(value: Any?): Boolean = set(value)

fun CallbackToFutureAdapter.Completer<Any?>.d(t: Throwable): Boolean = setException(t)
