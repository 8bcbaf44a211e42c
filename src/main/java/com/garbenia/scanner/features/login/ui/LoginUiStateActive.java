/*
 * Abstract LoginUiState subtype that declares no members of its own.
 */
package com.garbenia.scanner.features.login.ui;

public abstract class LoginUiStateActive extends LoginUiState {
}
