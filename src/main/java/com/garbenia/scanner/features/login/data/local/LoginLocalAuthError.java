/*
 * Two shared LoginLocalError instances, Unauthorized and Offline, created at class load; with no
 * fields they differ only by reference, so compare them with ==.
 */
package com.garbenia.scanner.features.login.data.local;

public final class LoginLocalAuthError extends LoginLocalError {
    public static final LoginLocalAuthError Unauthorized;
    public static final LoginLocalAuthError Offline;

    static {
        LoginLocalAuthError unauthorized = new LoginLocalAuthError();
        Unauthorized = unauthorized;
        LoginLocalAuthError offline = new LoginLocalAuthError();
        Offline = offline;
    }
}
