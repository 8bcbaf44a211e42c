/*
 * LoginLocalError subtype without fields, with one shared instance created at class load, so its
 * identity is its only content.
 */
package com.garbenia.scanner.features.login.data.local;

public final class LoginLocalUnknownError extends LoginLocalError {
    public static final LoginLocalUnknownError INSTANCE;

    static {
        LoginLocalUnknownError unknownError = new LoginLocalUnknownError();
        INSTANCE = unknownError;
    }
}
