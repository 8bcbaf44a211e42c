package androidx.datastore.preferences.core

/** DataStore's preference keys under their shrunk names: d = a String key (stringPreferencesKey). */
object i {
    @JvmStatic
    fun d(name: String): Preferences.Key<String> = stringPreferencesKey(name)
}
