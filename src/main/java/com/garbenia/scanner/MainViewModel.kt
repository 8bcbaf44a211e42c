/*
 * Keeps the app's destination set in step with whether scanner selling is enabled, and starts a
 * data sync as soon as the view model is created. syncAll schedules the errored-sale upload, then
 * starts and observes sync for every entity type that the sync manager lists. setupFirebaseParams
 * must be called on its own. For each logged-in session state, it refreshes the local user, sets
 * the analytics user context, schedules the analytics upload, and tags Firebase Analytics and
 * Crashlytics with the retailer and user ids.
 */
package com.garbenia.scanner

import analytics.UserContext
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.b
import androidx.lifecycle.e
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitenex.analytics.AnalyticsDependencies
import com.garbenia.scanner.core.hardware.scanner.HardwareScannerManager
import com.garbenia.scanner.core.syncer.SyncManager
import com.garbenia.scanner.features.account.data.AccountRepository
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.erroredsales.domain.ErroredSaleUploadManager
import com.garbenia.scanner.features.features.data.Feature
import com.garbenia.scanner.features.features.data.FeaturesRepository
import com.garbenia.scanner.features.login.data.local.LoggedIn
import com.garbenia.scanner.features.login.data.local.LoginSessionManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.navigation.Destinations

@HiltViewModel
class MainViewModel @Inject constructor(
  private val accountRepository: AccountRepository,
  private val loginSessionManager: LoginSessionManager,
  private val userPreferencesRepository: UserPreferencesRepository,
  private val firebaseAnalytics: FirebaseAnalytics,
  private val firebaseCrashlytics: FirebaseCrashlytics,
  private val syncManager: SyncManager,
  private val lightspeedAnalyticsClient: AnalyticsDependencies,
  val featuresRepository: FeaturesRepository,
  val hardwareScannerManager: HardwareScannerManager,
  private val erroredSaleUploadManager: ErroredSaleUploadManager,
  private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

  val isBusy = MutableStateFlow(false)

  /**
   * Falls back to DEFAULT whenever the value taken from the saved-state handle under the
   * "destinations" key is null.
   */
  val destinations = MutableStateFlow(
    savedStateHandle.b<Destinations>("destinations")
      ?: Destinations.DEFAULT
  )

  init {
    syncAll()

    viewModelScope.launch {
      // collectLatest drops unfinished handling of an older flag when a new one arrives; only true
      // selects SELLING_ENABLED, and anything else selects DEFAULT.
      featuresRepository.isEnabled(Feature.SCANNER_SELLING)
        .collectLatest { sellingEnabled ->
          val destinations = when (sellingEnabled) {
            true -> Destinations.SELLING_ENABLED
            else -> Destinations.DEFAULT
          }
          savedStateHandle.e(destinations, "destinations")
          // The qualifier is required because the local val of the same name shadows the property.
          this@MainViewModel.destinations.update { destinations }
        }
    }
  }

  fun syncAll() {
    viewModelScope.launch {
      erroredSaleUploadManager.scheduleErroredSaleUpload()

      // The same array is spread into both calls, so the types observed are exactly the types
      // started.
      val types = syncManager.entities
      syncManager.startSync(*types)
      syncManager.observeWorkInfo(*types)

      syncManager.syncState.collect {
      }
    }
  }

  fun setupFirebaseParams() {
    viewModelScope.launch {
      // Each new session state cancels any setup still running for the previous one; states other
      // than LoggedIn are ignored, and the smart cast is what allows sessionState.session below.
      loginSessionManager.sessionState.collectLatest { sessionState ->
        if (sessionState !is LoggedIn) return@collectLatest

        try {
          // Null fields on the returned user become "-" in the user context, while null retailer
          // fields pass through as null.
          val user = accountRepository.updateLocalUser()
          val retailerInfo = userPreferencesRepository.getRetailerInfo()
          val userId = retailerInfo?.retailerId
          val userName = retailerInfo?.retailerName
          val domainPrefix = sessionState.session.storeDomainPrefix

          // Sets UserContext for Analytics
          lightspeedAnalyticsClient.userContext = UserContext(
            userId = user.id ?: "-",
            tenantName = user.account_type ?: "-",
            tenantId = domainPrefix,
            retailerName = userName,
            retailerId = userId
          )

          // Schedule upload analytics
          lightspeedAnalyticsClient.remoteDataSource.value.scheduleUpload()

          // Sets Firebase Params
          val retailerId = retailerInfo?.retailerId
          val retailerID = user.id

          // Each Firebase param is set only when its id is non-null: retailer_id comes from the
          // retailer info, and user_id comes from user.id.
          retailerId?.let { assignFirebaseParam("retailer_id", it) }
          retailerID?.let { assignFirebaseParam("user_id", it) }
        } catch (e: Exception) {
        }
      }
    }
  }

  private fun assignFirebaseParam(key: String, value: String?) {
    // The same key and value go to both Analytics and Crashlytics, so the two stay aligned.
    firebaseAnalytics.setUserProperty(key, value)
    val core = firebaseCrashlytics.core
    // The custom key is written on the reporter's common worker
    core.workers.common.submit { core.controller.setCustomKey(key, value) }
  }
}
