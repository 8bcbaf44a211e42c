package com.google.firebase.sessions

/** Firebase Sessions' session data store (library-internal, under its shrunk name), which the preferences reader is handed. */
class A_2
