package com.garbenia.scanner.features.login.data.local;

/**
 * Two shared instances with no fields of their own. Callers can only distinguish them by
 * reference.
 */
public final class LoginLocalAuthError extends LoginLocalError {
    public static final LoginLocalAuthError INSTANCE;
    public static final LoginLocalAuthError INSTANCE2;

    static {
        LoginLocalAuthError unauthorized = new LoginLocalAuthError();
        INSTANCE = unauthorized;
        LoginLocalAuthError offline = new LoginLocalAuthError();
        INSTANCE2 = offline;
    }
}
