/*
 * Stateless AuthState singleton. equals holds for any LoggedOut instance, so the constant hashCode
 * stays consistent with it, and toString gives the class name.
 */
package com.garbenia.scanner.features.count.ui;

public final class LoggedOut extends AuthState {
    public static final LoggedOut INSTANCE = new LoggedOut();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof LoggedOut);
    }

    @Override
    public final int hashCode() {
        return -818534674;
    }

    @Override
    public final String toString() {
        return "LoggedOut";
    }
}
