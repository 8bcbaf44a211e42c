package com.garbenia.scanner.features.login.ui

/**
 * Root of the login UI states. The login screen reads them as Idle, SingleOutlet (no outlet left to choose: the
 * login is done) and MultipleOutlets (the user chooses one); the first two are read when asked, so the subclasses'
 * instances are never read while this class is still being set up.
 */
abstract class LoginUiState {
    abstract class MultipleOutlets : LoginUiStateActive()

    companion object {
        val Idle: LoginUiState get() = LoginUiStateIdle.INSTANCE

        val SingleOutlet: LoginUiState get() = LoginUiStateNoOutlets
    }
}
