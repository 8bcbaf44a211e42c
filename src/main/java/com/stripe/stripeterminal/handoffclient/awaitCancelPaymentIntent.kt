/*
 * Suspends until the deferred holds the canceled PaymentIntent, then returns it. If the deferred
 * failed, await rethrows that exception.
 */
package com.stripe.stripeterminal.handoffclient

import com.stripe.stripeterminal.external.models.PaymentIntent
import kotlinx.coroutines.CompletableDeferred

internal suspend fun awaitCancelPaymentIntent(
    deferred: CompletableDeferred<PaymentIntent>
): PaymentIntent {
    return deferred.await()
}
