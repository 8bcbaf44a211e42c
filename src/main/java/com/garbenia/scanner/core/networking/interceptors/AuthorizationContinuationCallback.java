/*
 * Turns an authorization outcome into the result of a suspended coroutine: the caller wraps that
 * coroutine's SafeContinuation in this object, and complete() resumes it with true or with the
 * AuthorizationException as a failure. SafeContinuation throws IllegalStateException on a second
 * resume, so complete must run at most once per instance.
 */
package com.garbenia.scanner.core.networking.interceptors;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

import net.openid.appauth.AuthorizationException;

public final class AuthorizationContinuationCallback {
    public final SafeContinuation continuation;

    public AuthorizationContinuationCallback(net.openid.appauth.AuthState authService, SafeContinuation continuation) {
        this.continuation = continuation;
    }

    // Resumes the waiting coroutine with a failure when an exception is given, otherwise with true.
    public final void complete(AuthorizationException authorizationException) {
        Continuation pending = this.continuation;
        if (authorizationException != null) {
            pending.resumeWith(ResultKt.createFailure(authorizationException));
        } else {
            pending.resumeWith(Boolean.TRUE);
        }
    }
}
