package com.garbenia.scanner.features.count.data.syncer

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.garbenia.scanner.core.shared.util.lazyValue
import com.garbenia.scanner.core.shared.util.logException
import com.garbenia.scanner.features.consignments.base.data.ConsignmentItemsRepository
import com.garbenia.scanner.features.login.data.local.LoggedIn
import com.garbenia.scanner.features.login.data.local.LoginSessionManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.logging.Logger

/**
 * WorkManager worker that syncs the product counts of a consignment.
 * Gives up with failure from the third attempt on; if login or upload throws, logs and asks for a retry.
 */
@HiltWorker
class CountDeltasSyncWorker
@AssistedInject
constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val consignmentItemsRepository: ConsignmentItemsRepository,
    private val loginSessionManager: LoginSessionManager,
) : CoroutineWorker(appContext, workerParams) {
    private val logger: Logger by lazyValue(this)

    override suspend fun doWork(): Result {
        val consignmentId = inputData.getString("CONSIGNMENT_ID")
        // runAttemptCount is 0 on the first run, so runs 0 and 1 may retry and run 2 ends with
        // failure before touching login or network.
        if (runAttemptCount >= 2) {
            return Result.failure()
        }
        // A missing or empty id fails for good, since a retry would read the same input.
        if (consignmentId == null || consignmentId.isEmpty()) {
            return Result.failure()
        }

        return try {
            // Must run before reading sessionState so a stored login can be restored first.
            loginSessionManager.loginFromStorage(false)

            // Only sync while a session is logged in
            val loginState = loginSessionManager.sessionState.value
            if (loginState is LoggedIn) {
                consignmentItemsRepository.syncProductCountsImmediately(consignmentId)
            }

            // No session still counts as success, so no retry is scheduled.
            Result.success()
        } catch (e: Exception) {
            logException(logger, e)
            Result.retry()
        }
    }
}
