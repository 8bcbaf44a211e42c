/*
 * Suspends for the deferred's Refund and returns it. If the deferred completed exceptionally, this
 * throws that exception.
 */
package com.stripe.stripeterminal.handoffclient

import com.stripe.stripeterminal.external.models.Refund
import kotlinx.coroutines.CompletableDeferred

internal suspend fun awaitConfirmInteracRefund(deferred: CompletableDeferred<Refund>): Refund {
    return deferred.await()
}
