/*
 * A WorkManager coroutine worker that restores the login session from storage and runs the product
 * sync executor only when the session is logged in. Any exception is logged and the work is
 * retried, up to a fixed attempt count.
 */
package com.garbenia.scanner.features.products.data.syncer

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
class ProductsSyncWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val productsSyncExecutor: DataSyncExecutor,
    private val loginSessionManager: LoginSessionManager
) : CoroutineWorker(appContext, workerParams) {

    private val logger: Logger by lazyValue()

    override suspend fun doWork(): Result {
        // runAttemptCount is 0 on the first run. With a limit of 2, runs 0 and 1 do the work and
        // run 2 fails at once.
        if (runAttemptCount >= MAX_RETRY_ATTEMPTS) return Result.failure()

        return try {
            loginSessionManager.loginFromStorage(false)
            // The state is read after the restore call, so it reflects what was loaded from
            // storage.
            if (loginSessionManager.sessionState.value is LoggedIn) {
                productsSyncExecutor.start()
            }
            // This is also reached when the session is not logged in, so that case finishes
            // without a sync or a retry.
            Result.success()
        } catch (e: Exception) {
            logger.logException(e)
            Result.retry()
        }
    }

    companion object {

        private const val MAX_RETRY_ATTEMPTS = 2
    }
}
