/*
 * Empty abstract base that LoginLocalAuthError and LoginLocalUnknownError extend.
 */
package com.garbenia.scanner.features.login.data.local;

public abstract class LoginLocalError {
}
