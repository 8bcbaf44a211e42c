/*
 * Runs in the background under WorkManager: it restores the stored login session and starts the
 * injected sync executor only when that leaves the user logged in, logging and retrying on
 * exceptions with a cap on attempts.
 */
package com.garbenia.scanner.features.outlets.data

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

@HiltWorker
class OutletsSyncWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val outletsSyncExecutor: DataSyncExecutor,
    private val loginSessionManager: LoginSessionManager,
) : CoroutineWorker(appContext, workerParams) {

    private val logger by lazyValue(this)

    override suspend fun doWork(): Result {
        // Attempts count from zero, so only the first two runs do work; a third run (count 2)
        // fails without trying.
        return if (runAttemptCount < 2) {
            try {
                loginSessionManager.loginFromStorage(false)
                // A logged-out session skips syncing but still returns success, so no retry is
                // scheduled.
                if (loginSessionManager.sessionState.value is LoggedIn) {
                    outletsSyncExecutor.start()
                }
                Result.success()
            } catch (e: Exception) {
                logger.logException(e)
                // Retry leaves the next run's timing to WorkManager's backoff.
                Result.retry()
            }
        } else {
            Result.failure()
        }
    }
}
