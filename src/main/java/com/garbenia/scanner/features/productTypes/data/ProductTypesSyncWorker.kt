/*
 * Background WorkManager job that syncs product types for the logged-in user. It restores the
 * login session from storage, then starts the sync executor only if the session state reads
 * LoggedIn; when it does not, the job still reports success. Exceptions are logged and retried,
 * and the attempt count caps the retries.
 */
package com.garbenia.scanner.features.productTypes.data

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
class ProductTypesSyncWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val productTypesExecutor: DataSyncExecutor,
    private val loginSessionManager: LoginSessionManager,
) : CoroutineWorker(appContext, workerParams) {
    private val logger by lazyValue()

    override suspend fun doWork(): Result = try {
        // Give up after two attempts
        if (runAttemptCount >= 2) {
            Result.failure()
        } else {
            // This must run before the state check below, because that check reads the session
            // state right after it is restored.
            loginSessionManager.loginFromStorage(false)
            if (loginSessionManager.sessionState.value is LoggedIn) {
                productTypesExecutor.start()
            }
            Result.success()
        }
    } catch (e: Exception) {
        logger.logException(e)
        // A thrown exception asks WorkManager for a rerun. Since runAttemptCount starts at 0, work
        // is tried on runs 0 and 1, and run 2 returns failure at once.
        Result.retry()
    }
}
