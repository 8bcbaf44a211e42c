/*
 * Abstract AuthState subtype that has no members of its own.
 */
package com.garbenia.scanner.features.count.ui;

public abstract class LoggedInState extends AuthState {
}
