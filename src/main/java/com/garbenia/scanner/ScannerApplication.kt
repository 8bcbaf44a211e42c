package com.garbenia.scanner

import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import com.garbenia.scanner.core.syncer.SyncManager
import com.garbenia.scanner.features.features.data.FeaturesRepository
import com.garbenia.scanner.features.features.data.syncer.FeaturesSyncWorker
import com.google.mlkit.common.sdkinternal.MlKitContext
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import work.factory.SyncWorkerFactory

@HiltAndroidApp
class ScannerApplication : HiltScannerApplicationBase(), Configuration.Provider {

  @Inject
  lateinit var workerFactory: SyncWorkerFactory

  @Inject
  lateinit var featuresRepository: FeaturesRepository

  @Inject
  lateinit var syncManager: SyncManager

  /**
   * Makes WorkManager build workers through the injected SyncWorkerFactory.
   */
  override val workManagerConfiguration: Configuration
    get() = Configuration.Builder()
      .setWorkerFactory(workerFactory)
      .build()

  override fun onCreate() {
    // Hilt injects the lateinit fields here, so the repository is only touched after this call.
    super.onCreate()
    // ML Kit's own start-up provider is not run here (no manifest merger), so its context is set up before the camera's scanner needs it.
    MlKitContext.initializeIfNeeded(this)

    // Sync features once a network connection is available
    val request = OneTimeWorkRequestBuilder<FeaturesSyncWorker>()
      .setConstraints(
        Constraints.Builder()
          .setRequiredNetworkType(NetworkType.CONNECTED)
          .build()
      )
      .build()
    // KEEP leaves an already queued or running FeaturesSyncWorker in place, so each app start adds
    // at most one pending request.
    featuresRepository.workScheduler.workManager
      .enqueueUniqueWork("FeaturesSyncWorker", ExistingWorkPolicy.KEEP, request)
  }
}
