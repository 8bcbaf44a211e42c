/*
 * A background worker that restores the stored login and starts supplier sync through the injected
 * executor, but only when that restore leaves the session logged in. An exception is logged and
 * answered with a retry. Once runAttemptCount reaches MAX_RUN_ATTEMPTS, the worker fails without
 * doing any work.
 */
package com.garbenia.scanner.features.suppliers.data

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.garbenia.scanner.core.shared.util.lazyValue
import com.garbenia.scanner.core.shared.util.logException
import com.garbenia.scanner.core.syncer.DataSyncExecutor
import com.garbenia.scanner.features.login.data.local.LoggedIn
import com.garbenia.scanner.features.login.data.local.LoginSessionManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.logging.Logger

@HiltWorker
class SuppliersSyncWorker
@AssistedInject
constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    val suppliersExecutor: DataSyncExecutor,
    private val loginSessionManager: LoginSessionManager,
) : CoroutineWorker(appContext, workerParams) {
    private val logger: Logger by lazyValue(this)

    override suspend fun doWork(): Result {
        // runAttemptCount starts at 0, so with a limit of 2 the work runs on attempts 0 and 1, and
        // a third run fails at once.
        if (runAttemptCount >= MAX_RUN_ATTEMPTS) {
            return Result.failure()
        }

        return try {
            // The session check below reads sessionState, so this restore has to run before it.
            loginSessionManager.loginFromStorage(false)

            // Only fetch once there's a signed-in session.
            if (loginSessionManager.sessionState.value is LoggedIn) {
                suppliersExecutor.start()
            }

            // Also reached when no one is signed in, so a signed-out state ends the work without a
            // retry.
            Result.success()
        } catch (e: Exception) {
            logger.logException(e)

            Result.retry()
        }
    }

    private companion object {
        /** Attempt count at which the worker gives up instead of running again. */
        const val MAX_RUN_ATTEMPTS = 2
    }
}
