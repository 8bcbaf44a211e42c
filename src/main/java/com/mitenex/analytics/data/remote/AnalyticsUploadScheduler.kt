/*
 * Queues a one-time upload job in WorkManager that runs only while the device has a network
 * connection.
 */
package com.mitenex.analytics.data.remote

import android.util.Log
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

class AnalyticsUploadScheduler(private val workManager: WorkManager) {
    fun scheduleUpload() {
        Log.d("Analytics", "Uploading Analytics")
        val uploadConstraint = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        val uploadRequest = OneTimeWorkRequestBuilder<UploadWorker>()
            .setConstraints(uploadConstraint)
            .build()
        // The shared unique name with APPEND_OR_REPLACE chains each new upload after a pending
        // one, or starts a fresh chain if that one failed or was cancelled.
        workManager.enqueueUniqueWork("UploadWork", ExistingWorkPolicy.APPEND_OR_REPLACE, uploadRequest)
    }
}
