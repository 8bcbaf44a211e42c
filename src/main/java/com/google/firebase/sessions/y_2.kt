package com.google.firebase.sessions

import androidx.datastore.preferences.core.stringPreferencesKey

/** Firebase Sessions' preference keys (library-internal, under its shrunk name): a = the session id. */
object y_2 {
    @JvmField
    val a = stringPreferencesKey("session_id")
}
