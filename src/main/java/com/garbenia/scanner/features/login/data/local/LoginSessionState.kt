package com.garbenia.scanner.features.login.data.local

/** The session states: LoggedIn or one of the LoginLocalError cases. */
typealias LoginSessionState = LoginLocalError
