/*
 * Abstract root with no members, extended by LoggedInState and LoggedOut in this package.
 */
package com.garbenia.scanner.features.count.ui;

public abstract class AuthState {
}
