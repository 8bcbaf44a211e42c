/*
 * A background worker, built through Hilt assisted injection, restores the saved login and then
 * runs the brands sync executor. If the session is not logged in, the run ends as success.
 * Exceptions are logged and retried, and the worker gives up once two attempts have been used.
 */
package com.garbenia.scanner.features.brands.data.remote

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.ListenableWorker.Result.failure as r_2
import androidx.work.ListenableWorker.Result.retry as s_2
import androidx.work.ListenableWorker.Result.success as t_2
import com.garbenia.scanner.core.shared.util.logException
import com.garbenia.scanner.core.shared.util.lazyValue
import com.garbenia.scanner.core.syncer.DataSyncExecutor
import com.garbenia.scanner.features.login.data.local.LoggedIn
import com.garbenia.scanner.features.login.data.local.LoginSessionManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import androidx.hilt.work.HiltWorker as a_2

@a_2
internal class BrandsSyncWorker @AssistedInject constructor(
  @Assisted appContext: Context,
  @Assisted workerParams: WorkerParameters,
  private val brandsExecutor: DataSyncExecutor,
  private val loginSessionManager: LoginSessionManager
) : CoroutineWorker(appContext, workerParams) {

  private val logger by lazyValue(this)

  override suspend fun doWork(): Result {
    // runAttemptCount starts at 0, so runs 0 and 1 do the work and the third run (count 2) fails
    // at once.
    if (runAttemptCount >= 2) {
      return r_2()
    }
    return try {
      loginSessionManager.loginFromStorage(false)
      // A missing login counts as success, so WorkManager does not keep retrying a sync that
      // cannot run.
      if (loginSessionManager.sessionState.value !is LoggedIn) {
        return t_2()
      }
      brandsExecutor.start()
      t_2()
    } catch (e: Exception) {
      logException(logger, e)
      s_2()
    }
  }
}
