package com.garbenia.scanner.features.login.ui;

/**
 * Root of the login UI states. It declares no members.
 */
public abstract class LoginUiState {
}
