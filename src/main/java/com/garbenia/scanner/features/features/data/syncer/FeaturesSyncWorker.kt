/*
 * Background WorkManager job that restores any stored login, then refreshes features through the
 * repository only when the session is logged in. A run with no logged-in session still reports
 * success, and any error thrown along the way ends the run as a failure.
 */
package com.garbenia.scanner.features.features.data.syncer

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.garbenia.scanner.features.features.data.FeaturesRepository
import com.garbenia.scanner.features.login.data.local.LoggedIn
import com.garbenia.scanner.features.login.data.local.LoginSessionManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
class FeaturesSyncWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,

    val featuresRepository: FeaturesRepository,
    val loginSessionManager: LoginSessionManager
): CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result { return try {
        // Runs before the state check so that the check can see a session restored from storage.
        loginSessionManager.loginFromStorage(false)


        // Features are only synced for a logged-in session
        if (loginSessionManager.sessionState.value !is LoggedIn) return Result.success()
        featuresRepository.updateFeatures()
        Result.success()
    } catch (e: Throwable) {
        // Catching Throwable means errors as well as exceptions end the job as a failure, which
        // WorkManager does not retry.
        Result.failure()
    } }
}
