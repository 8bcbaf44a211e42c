package androidx.lifecycle

// SavedStateHandle's members under the shrunk names the files call.

/** The value stored under [key], or null (get). */
fun <T> SavedStateHandle.b(key: String): T? = get<T>(key)

/** Stores [value] under [key] (set). */
fun <T> SavedStateHandle.e(value: T, key: String) = set(key, value)

/** Removes the value stored under [key] (remove). */
fun SavedStateHandle.d(key: String): Any? = remove<Any?>(key)

/** Removes the value stored under [key] (remove, as the look-up's result handling calls it). */
fun SavedStateHandle.a(key: String): Any? = remove<Any?>(key)
