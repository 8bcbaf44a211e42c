/*
 * Background WorkManager job that restores the stored login session and starts the injected
 * DataSyncExecutor only when the resulting state is LoggedIn. Hilt injects the executor and
 * session manager, and WorkManager supplies the context and parameters through assisted injection.
 * Exceptions are logged and returned as a retry.
 */
package com.garbenia.scanner.features.consignments.base.data.syncer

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
class ConsignmentsSyncWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val consignmentsExecutor: DataSyncExecutor,
    private val loginSessionManager: LoginSessionManager
) : CoroutineWorker(appContext, workerParams) {

    private val logger by lazyValue<Logger>()

    override suspend fun doWork(): Result {
        // Stop retrying after two attempts
        if (runAttemptCount >= 2) return Result.failure()
        return try {
            loginSessionManager.loginFromStorage(forceReload = false)
            val sessionState = loginSessionManager.sessionState.value
            if (sessionState is LoggedIn) {
                consignmentsExecutor.start()
            }
            // Not being logged in still counts as success, so no retry follows.
            Result.success()
        } catch (e: Exception) {
            logException(logger, e)
            Result.retry()
        }
    }
}
