package com.garbenia.scanner.features.login.ui;

/**
 * Root of the login UI states, naming them as the login screen reads them: Idle, SingleOutlet (no outlet to choose,
 * the login is done) and MultipleOutlets (the user chooses one).
 */
public abstract class LoginUiState {
    public static final LoginUiState Idle = LoginUiStateIdle.INSTANCE;

    public static final LoginUiState SingleOutlet = LoginUiStateNoOutlets.INSTANCE;

    public abstract static class MultipleOutlets extends LoginUiStateActive {
    }
}
