/*
 * Background WorkManager job that restores the login session from storage and, only when the user
 * is logged in, runs the tag sync executor. A missing login counts as success. Any exception is
 * logged and the work is retried. Once two attempts have been made, the job fails without trying
 * again.
 */
package com.garbenia.scanner.features.tags.data

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.garbenia.scanner.core.shared.util.lazyValue
import com.garbenia.scanner.core.shared.util.logException
import com.garbenia.scanner.core.syncer.DataSyncExecutor
import com.garbenia.scanner.features.login.data.local.LoggedIn
import com.garbenia.scanner.features.login.data.local.LoginSessionManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
class TagsSyncWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val tagsExecutor: DataSyncExecutor,
    private val loginSessionManager: LoginSessionManager,
) : CoroutineWorker(appContext, workerParams) {
    private val logger by lazyValue()

    override suspend fun doWork(): Result {
        // runAttemptCount starts at 0, so only attempts 0 and 1 do the work. The third run (count
        // 2) returns failure straight away.
        if (runAttemptCount >= 2) return Result.failure()
        try {
            loginSessionManager.loginFromStorage(
                false,
            )

            // Being logged out is not treated as an error. Returning success ends this work
            // without scheduling a retry.
            if (loginSessionManager.sessionState.value !is LoggedIn) {
                return Result.success()
            }

            // Exceptions thrown by the executor are caught below and lead to a retry.
            tagsExecutor.start()

            return Result.success()
        } catch (ex: Exception) {
            logger.logException(ex)
            return Result.retry()
        }
    }
}
