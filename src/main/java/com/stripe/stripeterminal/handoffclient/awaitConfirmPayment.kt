/*
 * Suspends until the deferred resolves and returns its PaymentIntent. If the deferred was failed,
 * await rethrows that failure.
 */
package com.stripe.stripeterminal.handoffclient

import com.stripe.stripeterminal.external.models.PaymentIntent
import kotlinx.coroutines.CompletableDeferred

internal suspend fun awaitConfirmPayment(
    deferred: CompletableDeferred<PaymentIntent>
): PaymentIntent {
    return deferred.await()
}
