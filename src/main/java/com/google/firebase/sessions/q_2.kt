package com.google.firebase.sessions

/** Firebase Sessions' stored session data (library-internal, under its shrunk name): the current session's id. */
data class q_2(val sessionId: String?)
