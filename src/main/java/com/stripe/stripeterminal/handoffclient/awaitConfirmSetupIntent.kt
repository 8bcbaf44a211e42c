/*
 * Returns the deferred's SetupIntent once it completes. If it was completed exceptionally, this
 * throws that exception.
 */
package com.stripe.stripeterminal.handoffclient

import com.stripe.stripeterminal.external.models.SetupIntent
import kotlinx.coroutines.CompletableDeferred

internal suspend fun awaitConfirmSetupIntent(
    deferred: CompletableDeferred<SetupIntent>
): SetupIntent {
    return deferred.await()
}
