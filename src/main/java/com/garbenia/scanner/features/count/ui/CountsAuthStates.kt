package com.garbenia.scanner.features.count.ui

// The count list's states after the login check (mapLoginState), as uiState holds them.

/** Signed in with the permission to manage counts: the list can be synced. */
object ActionSuccessState : LoggedInState()

/** Signed in without the permission to manage counts. */
object ActionFailureState : LoggedInState()

/** Offline: the session could not be checked. */
object ErrorState : AuthState() {
    /** No login check has ended yet. */
    object None : AuthState()
}

/** Signed out, or the stored session could not be read. */
object ActionState : AuthState()

/** The state in which the list may start a sync. */
typealias ActionIdleState = ActionSuccessState
