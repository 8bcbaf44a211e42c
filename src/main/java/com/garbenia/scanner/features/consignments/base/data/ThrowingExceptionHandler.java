/*
 * A coroutine exception handler that does not absorb a failure but throws the exception passed to
 * it back out of handleException. The failure then propagates to whatever invoked the handler.
 */
package com.garbenia.scanner.features.consignments.base.data;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ThrowingExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public ThrowingExceptionHandler(CoroutineContext.Key key) {
        super(key);
    }

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        // Forcing the type argument to RuntimeException lets checked throwables pass through
        // without wrapping and without a throws clause on this method.
        ThrowingExceptionHandler.<RuntimeException>rethrow(th);
    }

    // Rethrows the given throwable unchanged, whatever its type.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
