package androidx.datastore.preferences.core

/** DataStore's Preferences.get under its shrunk name: b = the value stored under a key. */
fun <T> Preferences.b(key: Preferences.Key<T>): T? = this[key]
