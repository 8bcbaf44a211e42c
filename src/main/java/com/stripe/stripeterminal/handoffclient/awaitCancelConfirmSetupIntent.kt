/*
 * Suspends until the deferred is completed, and rethrows any exception it was failed with.
 */
package com.stripe.stripeterminal.handoffclient

import kotlinx.coroutines.CompletableDeferred

internal suspend fun awaitCancelConfirmSetupIntent(deferred: CompletableDeferred<Unit>) {
    deferred.await()
}
