/*
 * Schedules a background retry of failed sale uploads through WorkManager.
 * scheduleErroredSaleUpload first checks the login session, then checks the repository snapshot.
 * If both pass, it enqueues a one-time ErroredSaleUploadWorker that waits for a connected network
 * and a battery that is not low.
 */
package com.garbenia.scanner.features.erroredsales.domain

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.garbenia.scanner.features.erroredsales.data.ErroredSalesRepository
import com.garbenia.scanner.features.login.data.local.LoggedIn
import com.garbenia.scanner.features.login.data.local.LoginSessionManager
import java.time.Duration

class ErroredSaleUploadManager(
    private val workManager: WorkManager,
    private val loginSessionManager: LoginSessionManager,
    private val erroredSalesRepository: ErroredSalesRepository,
) {
    suspend fun scheduleErroredSaleUpload() {
        // Uploads are only scheduled while a user is logged in.
        if (loginSessionManager.sessionState.value !is LoggedIn) {
            return
        }
        // The whole store is read and decoded just to test for emptiness, and entries that fail to
        // decode are not counted, so a store holding only such entries schedules nothing.
        val hasErroredSales = erroredSalesRepository.getErroredSales().isNotEmpty()
        if (hasErroredSales) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresBatteryNotLow(true)
                .build()

            // With LINEAR backoff, each retry waits five minutes times the attempt count, so the
            // first three retry results are followed by waits of 5, 10 and 15 minutes.
            val request = OneTimeWorkRequestBuilder<ErroredSaleUploadWorker>()
                .setBackoffCriteria(
                    backoffPolicy = BackoffPolicy.LINEAR,
                    duration = Duration.ofMinutes(5),
                )
                .setConstraints(constraints)
                .build()

            // APPEND_OR_REPLACE queues behind any pending or running upload, so only one upload runs at a time.
            workManager.enqueueUniqueWork(
                "ERRORED_SALE_WORKER",
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                request,
            )
        }
    }
}
