package androidx.datastore.preferences.core

/** DataStore's Preferences under its shrunk name: b = the value stored under a key. */
typealias g_2 = Preferences

fun <T> Preferences.b(key: Preferences.Key<T>): T? = this[key]
