package com.stripe.stripeterminal.handoffclient

import kotlinx.coroutines.CompletableDeferred

// Suspends until the cancel RPC has completed or failed.
internal suspend fun awaitCancelCollectPaymentMethod(deferred: CompletableDeferred<Unit>) = deferred.await()
