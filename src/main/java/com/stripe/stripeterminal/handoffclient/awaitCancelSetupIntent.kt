/*
 * Waits for the deferred and returns its SetupIntent. If the deferred was failed, this throws that
 * exception.
 */
package com.stripe.stripeterminal.handoffclient

import com.stripe.stripeterminal.external.models.SetupIntent
import kotlinx.coroutines.CompletableDeferred

internal suspend fun awaitCancelSetupIntent(
    deferred: CompletableDeferred<SetupIntent>
): SetupIntent {
    return deferred.await()
}
