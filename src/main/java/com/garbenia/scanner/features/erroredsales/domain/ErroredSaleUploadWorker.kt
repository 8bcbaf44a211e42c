/*
 * Worker that resubmits every decodable stored errored sale once per run. Each sale that succeeds
 * is removed from the repository. Any failure makes the whole run return retry, so WorkManager
 * reschedules it with the backoff set when the work was enqueued.
 */
package com.garbenia.scanner.features.erroredsales.domain

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.garbenia.scanner.features.erroredsales.data.ErroredSalesRepository
import com.garbenia.scanner.features.sell.remote.SubmitSaleFailure
import com.garbenia.scanner.features.sell.remote.SubmitSaleRepository
import com.garbenia.scanner.features.sell.remote.SubmitSaleSuccess
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class ErroredSaleUploadWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val erroredSaleRepository: ErroredSalesRepository,
    private val submitSaleRepository: SubmitSaleRepository,
) : CoroutineWorker(
    appContext,
    workerParams,
) {
    override suspend fun doWork(): Result {
        var isError = false
        // Sales are sent one at a time in snapshot order, and a failure does not stop the sales
        // after it.
        erroredSaleRepository.getErroredSales().forEach {
            val result = submitSaleRepository.submitSale(it)
            when (result) {
                is SubmitSaleFailure -> {
                    isError = true
                }
                is SubmitSaleSuccess -> {
                    erroredSaleRepository.removeErroredSaleIfExists(it)
                }
            }
        }
        // Sales that succeeded are already removed, so a retried run resubmits only the sales
        // still stored.
        return if (isError) {
            Result.retry()
        } else {
            Result.success()
        }
    }
}
