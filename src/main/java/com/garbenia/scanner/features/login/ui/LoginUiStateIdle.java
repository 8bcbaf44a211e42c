/*
 * LoginUiState subtype without fields, with one shared instance created once at class load.
 */
package com.garbenia.scanner.features.login.ui;

public final class LoginUiStateIdle extends LoginUiState {
    public static final LoginUiStateIdle INSTANCE;

    static {
        LoginUiStateIdle loginUiStateIdle = new LoginUiStateIdle();
        INSTANCE = loginUiStateIdle;
    }
}
