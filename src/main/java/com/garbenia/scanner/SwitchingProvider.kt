/*
 * Builds the app's dependency graph one object at a time. get() switches on the switchId fixed at
 * construction and returns the object for that index, fetching each dependency through a provider
 * field or method on the AppComponent and casting the untyped result to its concrete type. Cases
 * form chains: the Room database, then a syncer that reads it, then a DataSyncExecutor that wraps
 * that syncer; several indexes instead return a SwitchingFactory bound to this provider. OkHttp
 * clients feed Retrofit instances and then API interfaces, while a separate Apollo client serves
 * the GraphQL repositories. Nothing here caches results, so any sharing comes from how the
 * component wraps these providers or from the singleton getters some cases call.
 */
package com.garbenia.scanner

import app.account.remote.RetailerApi
import app.account.remote.UserApi
import app.analytics.AnalyticsLogger
import android.app.Application
import android.content.Context
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.work.WorkManager
import apollocache.DiskCacheFactory
import apollonetwork.ApolloOkHttp
import com.apollographql.apollo.cache.normalized.api.DefaultCacheResolver
import app.context.holder.AppContextHolder
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.CacheInterceptorMarker
import com.datadog.android.Datadog
import com.datadog.android.DatadogSite
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.privacy.TrackingConsent
import com.google.crypto.tink.Aead
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.aead.AesGcmKeyManager
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mitenex.analytics.AnalyticsConfig
import com.mitenex.analytics.AnalyticsDependencies
import com.mitenex.lightbox.LightboxDependencies
import com.mitenex.paymentslogging.data.SharedContext
import com.mitenex.paymentslogging.log.TerminalEventLogger
import com.mitenex.saleshistory.ui.LambdaDispatcher
import com.mitenex.stripepayments.terminal.StripeTerminal
import com.mitenex.stripepayments.terminal.StripeTerminalWrapper
import com.mitenex.stripepayments.terminal.TerminalInitializer
import com.garbenia.scanner.core.db.ScannerDatabase
import com.garbenia.scanner.core.di.AccessTokenProvider
import com.garbenia.scanner.core.di.AccountPermissionsProvider
import com.garbenia.scanner.core.di.AnalyticsFactory
import com.garbenia.scanner.core.di.BaseUrlProvider
import com.garbenia.scanner.core.di.DefaultOutletIdProvider
import com.garbenia.scanner.core.di.DiMarkerB
import com.garbenia.scanner.core.di.IsTaxExclusiveProvider
import com.garbenia.scanner.core.di.LightspeedConnectionTokenProvider
import com.garbenia.scanner.core.di.PresetTable
import com.garbenia.scanner.core.hardware.scanner.HardwareScannerManager
import com.garbenia.scanner.core.hardware.scanner.socket.SocketManager
import com.garbenia.scanner.core.networking.BackendHost
import com.garbenia.scanner.core.networking.interceptors.BearerTokenInterceptor
import com.garbenia.scanner.core.networking.interceptors.RetailHostInterceptor
import com.garbenia.scanner.core.shared.util.SharedUtilsMarker
import com.garbenia.scanner.core.shared.util.SharedUtilsPlaceholder
import com.garbenia.scanner.core.syncer.DataSyncExecutor
import com.garbenia.scanner.core.syncer.SyncManager
import com.garbenia.scanner.features.account.AccountAnalytics
import com.garbenia.scanner.features.account.data.AccountRepository
import com.garbenia.scanner.features.addproduct.locations.SelectedLocationHolder
import com.garbenia.scanner.features.jalderel.JaldeRelRepository
import com.garbenia.scanner.features.brands.data.BrandsDataSyncer
import com.garbenia.scanner.features.brands.data.remote.BrandsApi
import com.garbenia.scanner.features.consignments.base.data.ConsignmentItemsRepository
import com.garbenia.scanner.features.consignments.base.data.ConsignmentsDataSyncer
import com.garbenia.scanner.features.consignments.base.data.ConsignmentsRepository
import com.garbenia.scanner.features.customer.data.CustomerRepository
import com.garbenia.scanner.features.erroredsales.data.ErroredSalesRepository
import com.garbenia.scanner.features.erroredsales.domain.ErroredSaleUploadManager
import com.garbenia.scanner.features.features.data.Feature
import com.garbenia.scanner.features.features.data.FeaturesRepository
import com.garbenia.scanner.features.fulfillments.data.FulfillmentsRepository
import com.garbenia.scanner.features.inventory.data.InventoryDataStore
import com.garbenia.scanner.features.lists.data.local.ListsRepository
import com.garbenia.scanner.features.login.data.AuthorizationRepository
import com.garbenia.scanner.features.login.data.local.LoginSessionManager
import com.garbenia.scanner.features.login.data.local.LogoutHelper
import com.garbenia.scanner.features.outlets.data.OutletsDataSyncer
import com.garbenia.scanner.features.outlets.data.OutletsRepository
import com.garbenia.scanner.features.productTypes.data.ProductTypesDataSyncer
import com.garbenia.scanner.features.products.data.remote.ImageUploadApi
import com.garbenia.scanner.features.products.data.remote.ProductsApi
import com.garbenia.scanner.features.products.data.remote.ImagesService
import com.garbenia.scanner.features.products.data.syncer.ProductsDataSyncer
import com.garbenia.scanner.features.purchaseorder.data.PurchaseOrderRepository
import com.garbenia.scanner.features.receive.data.LocalReceivingCountRepository
import com.garbenia.scanner.features.receive.data.ReceiveInventoryRepository
import com.garbenia.scanner.features.sell.domain.SaleFactory
import com.garbenia.scanner.features.sell.local.DataStoreSaleRepository
import com.garbenia.scanner.features.sell.remote.BasketRepository
import com.garbenia.scanner.features.sell.remote.SaleApi
import com.garbenia.scanner.features.sell.remote.SaleCalculator
import com.garbenia.scanner.features.sell.remote.SaleService
import com.garbenia.scanner.features.suppliers.data.SuppliersDataSyncer
import com.garbenia.scanner.features.suppliers.data.SuppliersRepository
import com.garbenia.scanner.features.tags.data.TagsDataSyncer
import com.garbenia.scanner.features.transfers.data.local.TransfersRepository
import com.garbenia.scanner.features.versions.data.VersionsRepository
import app.net.http.ConnectionFactory
import consignments.ConsignmentItemsService
import consignments.ConsignmentsService
import network.converter.KotlinSerializationConverterFactory
import currency.CurrencyApi
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import dagger.internal.Provider
import app.features.api.FeaturesApi
import featuresstore.featuresDataStore
import java.time.Clock
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json
import lambdas.SwitchLambda
import logging.LoggerFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import outlets.OutletsApi
import payment.CapturePaymentApi
import payment.ConnectionTokenApi
import payment.PaymentIntentApi
import app.shared.context.SharedContext as LoggingContext
import app.shared.context.TerminalInfo
import app.pricing.PriceCalculator
import producttypes.ProductTypesApi
import retrofit2.Converter
import retrofit2.Retrofit
import serialization.EncryptedSessionSerializer
import serialization.EncryptedSerializer
import serialization.FeaturesSyncer
import suppliers.SuppliersApi
import tags.api.TagApi
import versionsapi.VersionsService

/**
 * Implements Dagger's Provider over Any so one class can stand in for many bindings. switchId
 * fixes which case get() runs for the whole life of the provider, and component supplies every
 * dependency a case needs.
 */
class SwitchingProvider(
	val component: AppComponent,
	val switchId: Int,
) :
	Provider<Any> {
	/** The component under the name SyncWorkerFactory reads. */
	@JvmField
	val appComponent: AppComponent = component

	/**
	 * Returns the object for switchId. Dependencies are read with component.<field>.get() and then
	 * cast, so a component field wired to the wrong provider shows up here as a ClassCastException
	 * when get() is called, not at build time. Cases wrapped in
	 * Preconditions.checkNotNullFromProvides throw a NullPointerException if the created value is
	 * null; the other cases return the constructor result directly.
	 */
	override fun get(): Any {
		return when (switchId) {
			// Returns a SwitchingFactory holding this provider and a second index instead of a
			// built object. The pairs in this method are 0→1, 21→2, 29→3, 35→4, 37→5, 40→6, 44→7,
			// 48→8, 52→9, 56→0 and 99→10.
			0 -> SwitchingFactory(this, 1)

			// Wraps the brands syncer in a DataSyncExecutor. The same executor shape repeats for
			// consignments (30), outlets (41), product types (45), products (49), suppliers (53)
			// and tags (57), each taking the matching syncer from the component.
			1 -> {
				val brandsDataSyncer =
					component.brandsDataSyncer.get() as BrandsDataSyncer
				Preconditions.checkNotNullFromProvides(
					DataSyncExecutor(brandsDataSyncer)
				)
			}

			// BrandsDataSyncer needs only the local database and the brands API. Like the other
			// syncer cases (31, 42, 46, 50, 54, 58), it is returned without a null check.
			2 -> {
				val scannerDatabase =
					component.database.get() as ScannerDatabase
				val brandsApi =
					component.brandsApi.get() as BrandsApi
				BrandsDataSyncer(scannerDatabase, brandsApi)
			}

			3 -> {
				val context: Context =
					ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
				// Room is given the application context, so the database never holds on to an
				// Activity. "Scanner.db" is the file name under the app's database directory;
				// changing it would make Room open a new, empty database rather than the existing
				// one.
				val builder = Room.databaseBuilder(
					context.applicationContext,
					ScannerDatabase::class.java,
					"Scanner.db"
				)
				// Each migration moves the schema by one version. Room chains these single-step
				// migrations to find a path from the version stored on disk to the current schema
				// version.
				builder.addMigrations(
					PresetTable.migration1To2,
					PresetTable.migration2To3,
					PresetTable.migration3To4,
					PresetTable.migration4To5,
					PresetTable.migration5To6,
					PresetTable.migration6To7,
					PresetTable.migration8To9,
					PresetTable.migration9To10,
					PresetTable.migration10To11
				)
				// When Room finds no chain of migrations from the on-disk version, this makes it
				// delete and recreate the database instead of throwing. All local tables are then
				// emptied for that upgrade.
				builder.fallbackToDestructiveMigration()
				// build() only configures the database. Room opens the file lazily, on the first
				// access through a DAO.
				Preconditions.checkNotNullFromProvides(builder.build())
			}

			// Creates the brands API from the shared Retrofit and casts the result to BrandsApi.
			// The same shape repeats for every API interface below; only the class literal
			// changes, and ImageUploadApi also uses a different Retrofit source.
			4 -> {
				Preconditions.checkNotNullFromProvides(
					com.stripe.bbpos.sdk.a_2.e(
						component.retrofit.get() as Retrofit,
						"retrofit",
						BrandsApi::class.java,
						"create(...)"
					) as BrandsApi
				)
			}

			5 -> {
				val okHttpClient =
					component.okHttpClient.get() as OkHttpClient
				// Cases 5 and 74 both take their converter from component.converterFactory, so
				// JSON handling is the same for the main and images backends.
				val factory =
					component.converterFactory
						.get() as Converter.Factory
				val builder = Retrofit.Builder()
				// Retrofit's baseUrl throws IllegalArgumentException if the URL's path does not
				// end in '/', so whatever BackendHost.url returns has to keep that form.
				builder.baseUrl(BackendHost.url("https://retail.example"))
				builder.client(okHttpClient)
				builder.addConverterFactory(factory)
				val build: Retrofit = builder.build()
				Preconditions.checkNotNullFromProvides(build)
			}

			6 -> {
				val bearerTokenInterceptor =
					component.bearerTokenInterceptor.get() as BearerTokenInterceptor
				val baseUrlInterceptor =
					component.baseUrlInterceptor.get() as RetailHostInterceptor
				// OkHttp application interceptors run in the order they are added.
				// RetailHostInterceptor therefore handles each outgoing request before
				// BearerTokenInterceptor does, and responses pass back through them in reverse
				// order.
				val builder = OkHttpClient().newBuilder()
					.addInterceptor(baseUrlInterceptor)
					.addInterceptor(bearerTokenInterceptor)
					.retryOnConnectionFailure(true)
				// Read and write timeouts are raised to 20 seconds from OkHttp's 10-second
				// default. The connect timeout stays at its default.
				Preconditions.checkNotNullFromProvides<Any>(
					builder
						.writeTimeout(20, TimeUnit.SECONDS)
						.readTimeout(20, TimeUnit.SECONDS)
						.build()
				)
			}

			7 -> {
				val authorizationService =
					component.authorizationService.get() as net.openid.appauth.AuthorizationService
				val loginSessionManager =
					component.loginSessionManager.get() as LoginSessionManager
				// BearerTokenInterceptor is built from the AppAuth AuthorizationService and the
				// LoginSessionManager, both taken from the component.
				BearerTokenInterceptor(
					authorizationService,
					loginSessionManager
				)
			}

			8 -> {
				val context: Context =
					ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
				val connectionFactory = ConnectionFactory.instance
				val configuration = net.openid.appauth.a_2()
				// AppAuth's AuthorizationService binds browser resources that are released through
				// its dispose(). Whoever holds the returned service owns that cleanup.
				Preconditions.checkNotNullFromProvides(
					net.openid.appauth.AuthorizationService(
						context,
						configuration
					)
				)
			}

			// LoginSessionManager depends on AuthorizationRepository and AnalyticsLogger. Cases 7,
			// 19, 22, 24, 60, 68 and 88 read it back through component.loginSessionManager.
			9 -> {
				val authorizationRepository =
					component.authorizationRepository.get() as AuthorizationRepository
				val analyticsLogger =
					component.analyticsLogger.get() as AnalyticsLogger
				LoginSessionManager(
					authorizationRepository,
					analyticsLogger
				)
			}

			10 -> {
				val authorizationService =
					component.authorizationService.get() as net.openid.appauth.AuthorizationService
				val authorizationDataStore =
					component.authDataStore.get() as DataStore<session.AuthSessionProto>
				// The local named defaultDispatcher receives the ioDispatcher provider.
				// AuthorizationRepository takes the service, the AuthSessionProto DataStore and
				// that dispatcher in this constructor order.
				val defaultDispatcher =
					component.ioDispatcher.get() as CoroutineDispatcher
				AuthorizationRepository(
					authorizationService,
					authorizationDataStore,
					defaultDispatcher
				)
			}

			11 -> {
				val context: Context =
					ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
				// EncryptedSessionSerializer takes the Aead from component.aead. Case 64 passes
				// the same provider's value to EncryptedSerializer, so both DataStores depend on
				// that one primitive.
				val initializerWithOnlyOriginalName =
					EncryptedSessionSerializer(component.aead.get() as Aead)
				val lambdaDispatcher = LambdaDispatcher(8)
				val emptyList = emptyList<Nothing>()
				// DataStore allows only one active instance per file in a process, and a second
				// instance on the same file throws IllegalStateException, so this value must be
				// created once and shared. The handler runs when reading throws
				// CorruptionException, and DataStore writes its result as the new content instead
				// of failing every read. The migration list is empty. The scope pairs
				// Dispatchers.IO with a SupervisorJob, so one failed child does not cancel the
				// scope.
				Preconditions.checkNotNullFromProvides(
					DataStoreFactory.create(
						initializerWithOnlyOriginalName,
						ReplaceFileCorruptionHandler(lambdaDispatcher as (androidx.datastore.core.CorruptionException) -> session.AuthSessionProto),
						emptyList,
						CoroutineScope(Dispatchers.IO + SupervisorJob()),
						androidx.navigation.compose.s_2(context, 3)
					)
				)
			}

			12 -> {
				val securityModule = component.securityModule
				val application: Application =
					ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule)
				// AeadConfig.register() must run before getPrimitive; otherwise Tink has no Aead
				// key manager to build the primitive from.
				AeadConfig.register()
				// AndroidKeysetManager keeps the keyset under the name "master_keyset" in the
				// SharedPreferences file "master_key_preference", encrypted with the Android
				// Keystore key at the given URI. On first run, when nothing is stored, it
				// generates a new AES-256-GCM keyset from the template and saves it. Renaming
				// either string would make it start over with a fresh keyset.
				val primitive = AndroidKeysetManager.Builder()
					.withSharedPref(application, "master_keyset", "master_key_preference")
					.withKeyTemplate(AesGcmKeyManager.aes256GcmTemplate())
					.withMasterKeyUri("android-keystore://master_key")
					.build()
					.keysetHandle
					.getPrimitive(Aead::class.java)
				Preconditions.checkNotNullFromProvides(primitive)
			}

			13 -> {
				// Returns the process-wide Dispatchers.IO object itself, so no new dispatcher is
				// created per call.
				Preconditions.checkNotNullFromProvides<Any>(Dispatchers.IO)
			}

			14 -> {
				val firebaseAnalytics =
					component.firebaseAnalytics.get() as FirebaseAnalytics
				val analyticsDependencies =
					component.analyticsDependencies.get() as AnalyticsDependencies
				// AnalyticsLogger pairs the Firebase Analytics instance with
				// AnalyticsDependencies. Cases 9, 67, 71, 86 and 90 read an AnalyticsLogger back
				// from the component.
				AnalyticsLogger(firebaseAnalytics, analyticsDependencies)
			}

			15 -> {
				val context: Context =
					ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
				// FirebaseAnalytics.getInstance returns the same per-process instance on every
				// call, so repeated get() calls do not create extra trackers.
				Preconditions.checkNotNullFromProvides(
					FirebaseAnalytics.getInstance(context)
				)
			}

			16 -> {
				val appInfo =
					component.appInfo.get() as AnalyticsConfig
				val context: Context =
					ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
				val workManager =
					component.workManager.get() as WorkManager
				// Bundles the AnalyticsConfig from component.appInfo, the application context and
				// WorkManager. The same appInfo provider also feeds ConsignmentItemsRepository in
				// case 36.
				Preconditions.checkNotNullFromProvides(
					AnalyticsDependencies(
						appInfo,
						context,
						workManager
					)
				)
			}

			17 -> AnalyticsFactory.provideAnalytics()

			18 -> {
				val context: Context =
					ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
				// WorkManager.getInstance throws IllegalStateException if WorkManager has not been
				// initialised for the process, so this case must not run before that setup.
				Preconditions.checkNotNullFromProvides(
					WorkManager.getInstance(context)
				)
			}

			19 -> {
				val loginSessionManager =
					component.loginSessionManager.get() as LoginSessionManager
				// An interceptor of this type is added to the main OkHttp client in case 6, ahead
				// of the bearer interceptor. Both read the same LoginSessionManager provider.
				RetailHostInterceptor(
					loginSessionManager
				)
			}

			20 -> {
				// The Json instance is configured by LambdaDispatcher(7) as its builder action. It
				// is then passed, inside FeaturesSyncer, to the converter factory along with the
				// content type.
				val json = Json(builderAction = LambdaDispatcher(7) as kotlinx.serialization.json.JsonBuilder.() -> Unit)
				// toMediaType() throws IllegalArgumentException for a malformed media type, so a
				// bad string fails when this case runs, not on the first request.
				val contentType = "application/json; charset=UTF8".toMediaType()
				Preconditions.checkNotNullFromProvides(
					KotlinSerializationConverterFactory(
						contentType, FeaturesSyncer(json)
					)
				)
			}

			21 -> SwitchingFactory(this, 2)

			22 -> {
				val db =
					component.database.get() as ScannerDatabase
				val consignmentsService =
					component.consignmentsService.get() as ConsignmentsService
				val syncManager =
					component.syncManager.get() as SyncManager
				val ioDispatcher =
					component.ioDispatcher.get() as CoroutineDispatcher
				val sessionManager =
					component.loginSessionManager.get() as LoginSessionManager
				// ConsignmentsRepository takes ioDispatcher before syncManager, unlike the order
				// the locals are fetched in. The constructor's parameter order is what counts.
				Preconditions.checkNotNullFromProvides(
					ConsignmentsRepository(
						db,
						consignmentsService,
						ioDispatcher,
						syncManager,
						sessionManager
					)
				)
			}

			23 -> {
				Preconditions.checkNotNullFromProvides(
					com.stripe.bbpos.sdk.a_2.e(
						component.retrofit.get() as Retrofit,
						"retrofit",
						ConsignmentsService::class.java,
						"create(...)"
					) as ConsignmentsService
				)
			}

			24 -> {
				val applicationScope =
					component.applicationScope.get() as CoroutineScope
				val versionsRepository =
					component.versionsRepository.get() as VersionsRepository
				val workManager =
					component.workManager.get() as WorkManager
				val loginSessionManager =
					component.loginSessionManager.get() as LoginSessionManager
				// SyncManager gets the long-lived application scope rather than a screen's scope,
				// together with VersionsRepository, WorkManager and LoginSessionManager.
				SyncManager(
					applicationScope,
					versionsRepository,
					workManager,
					loginSessionManager
				)
			}

			25 -> {
				Preconditions.checkNotNullFromProvides(
					CoroutineScope(SupervisorJob().plus(Dispatchers.IO))
				)
			}

			26 -> {
				val db =
					component.database.get() as ScannerDatabase
				val versionsService =
					component.versionsService.get() as VersionsService
				val ioDispatcher =
					component.ioDispatcher.get() as CoroutineDispatcher
				// Only the version DAO is taken from the database, so VersionsRepository works
				// with that table's access object alone.
				val versionDao = db.versionDao()
				Preconditions.checkNotNullFromProvides(
					VersionsRepository(
						versionDao,
						versionsService,
						ioDispatcher
					)
				)
			}

			27 -> {
				Preconditions.checkNotNullFromProvides(
					com.stripe.bbpos.sdk.a_2.e(
						component.retrofit.get() as Retrofit,
						"retrofit",
						VersionsService::class.java,
						"create(...)"
					) as VersionsService
				)
			}

			28 -> {
				Preconditions.checkNotNullFromProvides(
					com.stripe.bbpos.sdk.a_2.e(
						component.retrofit.get() as Retrofit,
						"retrofit",
						ConsignmentItemsService::class.java,
						"create(...)"
					) as ConsignmentItemsService
				)
			}

			29 -> SwitchingFactory(this, 3)

			30 -> {
				Preconditions.checkNotNullFromProvides(
					DataSyncExecutor(component.consignmentsDataSyncer.get() as ConsignmentsDataSyncer)
				)
			}

			31 -> {
				val db =
					component.database.get() as ScannerDatabase
				val consignmentsService =
					component.consignmentsService.get() as ConsignmentsService
				// Unlike the other syncers, which take only the database and an API,
				// ConsignmentsDataSyncer also needs the user preferences repository. It is read
				// from a component method rather than a provider field.
				val userPreferencesRepository =
					component.userPreferencesRepository()
				ConsignmentsDataSyncer(
					db,
					consignmentsService,
					userPreferencesRepository
				)
			}

			32 -> {
				val skuHelper =
					component.skuHelper
				val context: Context =
					ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
				val lambdaDispatcher = LambdaDispatcher(10)
				// Builds a Preferences DataStore. A corrupt file is replaced with the value
				// LambdaDispatcher(10) produces, and the same one-instance-per-file rule as case
				// 11 applies. skuHelper plays no part in the result.
				Preconditions.checkNotNullFromProvides(
					PreferenceDataStoreFactory.create(
						corruptionHandler = ReplaceFileCorruptionHandler(lambdaDispatcher as (androidx.datastore.core.CorruptionException) -> androidx.datastore.preferences.core.Preferences),
						scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
						produceFile = androidx.navigation.compose.s_2(context, 5)
					)
				)
			}

			33 -> {
				Preconditions.checkNotNullFromProvides(
					com.stripe.bbpos.sdk.a_2.e(
						component.retrofit.get() as Retrofit,
						"retrofit",
						RetailerApi::class.java,
						"create(...)"
					) as RetailerApi
				)
			}

			34 -> {
				Preconditions.checkNotNullFromProvides(
					com.stripe.bbpos.sdk.a_2.e(
						component.retrofit.get() as Retrofit,
						"retrofit",
						CurrencyApi::class.java,
						"create(...)"
					) as CurrencyApi
				)
			}

			35 -> SwitchingFactory(this, 4)

			36 -> {
				val db =
					component.database.get() as ScannerDatabase
				val consignmentItemsService =
					component.consignmentItemsService.get() as ConsignmentItemsService
				val consignmentsRepository =
					component.consignmentsRepository.get() as ConsignmentsRepository
				val ioDispatcher =
					component.ioDispatcher.get() as CoroutineDispatcher
				val defaultScope =
					component.applicationScope.get() as CoroutineScope
				val analyticsConfig =
					component.appInfo.get() as AnalyticsConfig
				// ConsignmentItemsRepository needs the ConsignmentsRepository besides its own
				// service. It also takes both the IO dispatcher and the application scope, plus
				// the AnalyticsConfig from component.appInfo.
				Preconditions.checkNotNullFromProvides(
					ConsignmentItemsRepository(
						db,
						consignmentItemsService,
						consignmentsRepository,
						ioDispatcher,
						defaultScope,
						analyticsConfig
					)
				)
			}

			37 -> SwitchingFactory(this, 5)

			38 -> {
				val featuresApi =
					component.featuresApi.get() as FeaturesApi
				val context: Context =
					ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
				// The features DataStore comes from a Context extension property. FeaturesSyncer
				// is built here from the context and WorkManager rather than taken from the
				// component.
				val dataStore =
					Preconditions.checkNotNullFromProvides(context.featuresDataStore)
				val featuresSyncer =
					FeaturesSyncer(
						ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule),
						component.workManager.get() as WorkManager
					)
				// Feature.entries lists every Feature constant in declaration order. Adding a
				// constant therefore hands it to the repository without changing this case.
				val values = Feature.entries
				Preconditions.checkNotNullFromProvides(
					FeaturesRepository(
						featuresApi,
						dataStore,
						featuresSyncer,
						values
					)
				)
			}

			39 -> {
				Preconditions.checkNotNullFromProvides(
					com.stripe.bbpos.sdk.a_2.e(
						component.retrofit.get() as Retrofit,
						"retrofit",
						FeaturesApi::class.java,
						"create(...)"
					) as FeaturesApi
				)
			}

			40 -> SwitchingFactory(this, 6)

			41 -> {
				Preconditions.checkNotNullFromProvides(
					DataSyncExecutor(
						component.outletsDataSyncer.get() as OutletsDataSyncer
					)
				)
			}

			42 -> {
				val db =
					component.database.get() as ScannerDatabase
				val outletsApi =
					component.outletsApi.get() as OutletsApi
				OutletsDataSyncer(db, outletsApi)
			}

			43 -> {
				Preconditions.checkNotNullFromProvides(
					com.stripe.bbpos.sdk.a_2.e(
						component.retrofit.get() as Retrofit,
						"retrofit",
						OutletsApi::class.java,
						"create(...)"
					) as OutletsApi
				)
			}

			44 -> SwitchingFactory(this, 7)

			45 -> {
				Preconditions.checkNotNullFromProvides(
					DataSyncExecutor(
						component.productTypesDataSyncer.get() as ProductTypesDataSyncer
					)
				)
			}

			46 -> {
				val db =
					component.database.get() as ScannerDatabase
				val productTypesApi =
					component.productTypesApi.get() as ProductTypesApi
				ProductTypesDataSyncer(db, productTypesApi)
			}

			47 -> {
				Preconditions.checkNotNullFromProvides(
					com.stripe.bbpos.sdk.a_2.e(
						component.retrofit.get() as Retrofit,
						"retrofit",
						ProductTypesApi::class.java,
						"create(...)"
					) as ProductTypesApi
				)
			}

			48 -> SwitchingFactory(this, 8)

			49 -> {
				Preconditions.checkNotNullFromProvides(
					DataSyncExecutor(
						component.productsDataSyncer.get() as ProductsDataSyncer
					)
				)
			}

			50 -> {
				val db =
					component.database.get() as ScannerDatabase
				val productsApi =
					component.productsApi.get() as ProductsApi
				ProductsDataSyncer(db, productsApi)
			}

			51 -> {
				Preconditions.checkNotNullFromProvides(
					com.stripe.bbpos.sdk.a_2.e(
						component.retrofit.get() as Retrofit,
						"retrofit",
						ProductsApi::class.java,
						"create(...)"
					) as ProductsApi
				)
			}

			52 -> SwitchingFactory(this, 9)

			53 -> {
				Preconditions.checkNotNullFromProvides(
					DataSyncExecutor(
						component.suppliersDataSyncer.get() as SuppliersDataSyncer
					)
				)
			}

			54 -> {
				val db =
					component.database.get() as ScannerDatabase
				val suppliersApi =
					component.suppliersApi.get() as SuppliersApi
				SuppliersDataSyncer(db, suppliersApi)
			}

			55 -> {
				Preconditions.checkNotNullFromProvides(
					com.stripe.bbpos.sdk.a_2.e(
						component.retrofit.get() as Retrofit,
						"retrofit",
						SuppliersApi::class.java,
						"create(...)"
					) as SuppliersApi
				)
			}

			56 -> SwitchingFactory(this, 0)

			57 -> {
				Preconditions.checkNotNullFromProvides(
					DataSyncExecutor(
						component.tagsDataSyncer.get() as TagsDataSyncer
					)
				)
			}

			58 -> {
				val db =
					component.database.get() as ScannerDatabase
				TagsDataSyncer(db, component.tagApi.get() as TagApi)
			}

			59 -> {
				Preconditions.checkNotNullFromProvides(
					com.stripe.bbpos.sdk.a_2.e(
						component.retrofit.get() as Retrofit,
						"retrofit",
						TagApi::class.java,
						"create(...)"
					) as TagApi
				)
			}

			60 -> {
				// Assembles LightboxDependencies from suppliers built on the spot. The access
				// token and base URL suppliers both wrap LoginSessionManager, the default outlet
				// supplier combines preferences with OutletsRepository, the tax-mode supplier
				// reads preferences, and the permissions supplier wraps AccountRepository.
				val accessSupplier: AccessTokenProvider = Preconditions.checkNotNullFromProvides(
					AccessTokenProvider(
						component.loginSessionManager.get() as LoginSessionManager
					)
				)
				val baseUrlSupplier: BaseUrlProvider = Preconditions.checkNotNullFromProvides(
					BaseUrlProvider(
						component.loginSessionManager.get() as LoginSessionManager
					)
				)
				val userPreferencesRepository =
					component.userPreferencesRepository()
				val outletsAccess: OutletsRepository =
					component.outletsRepository.get() as OutletsRepository
				val outletsSupplier: DefaultOutletIdProvider = Preconditions.checkNotNullFromProvides(
					DefaultOutletIdProvider(userPreferencesRepository, outletsAccess)
				)
				// userPreferencesRepository() is called three times in this case, once each for
				// the outlet, currency and tax-mode inputs.
				val currencyPreferencesRepository =
					component.userPreferencesRepository()
				val formatSupplier: IsTaxExclusiveProvider = Preconditions.checkNotNullFromProvides(
					IsTaxExclusiveProvider(
						component.userPreferencesRepository()
					)
				)
				val permissionSupplier: AccountPermissionsProvider = Preconditions.checkNotNullFromProvides(
					AccountPermissionsProvider(
						component.accountRepository.get() as AccountRepository
					)
				)
				// LightboxDependencies receives whatever getCurrencySymbolBlocking returns at the
				// moment this case runs.
				val currencyProvider = currencyPreferencesRepository.getCurrencySymbolBlocking()
				Preconditions.checkNotNullFromProvides(
					LightboxDependencies(
						accessSupplier,
						baseUrlSupplier,
						currencyProvider,
						formatSupplier,
						outletsSupplier,
						permissionSupplier
					)
				)
			}

			61 -> {
				val db =
					component.database.get() as ScannerDatabase
				val repository =
					component.accountRepository.get() as AccountRepository
				val syncer =
					component.outletsDataSyncExecutor.get() as DataSyncExecutor
				val ioDispatcher =
					component.ioDispatcher.get() as CoroutineDispatcher
				val apolloClient =
					component.apolloClient.get() as ApolloClient
				// OutletsRepository combines the database, AccountRepository, the outlets
				// DataSyncExecutor and the Apollo client. Its constructor takes apolloClient
				// before ioDispatcher.
				Preconditions.checkNotNullFromProvides(
					OutletsRepository(db, repository, syncer, apolloClient, ioDispatcher)
				)
			}

			62 -> {
				val userApi =
					component.userApi.get() as UserApi
				val dataStore =
					component.accountDataStore.get() as DataStore<app.proto.user.User>
				val defaultDispatcher =
					component.ioDispatcher.get() as CoroutineDispatcher
				// AccountRepository is given UserApi, the DataStore<User> from
				// component.accountDataStore and the IO dispatcher.
				AccountRepository(
					userApi,
					dataStore,
					defaultDispatcher
				)
			}

			63 -> {
				Preconditions.checkNotNullFromProvides(
					com.stripe.bbpos.sdk.a_2.e(
						component.retrofit.get() as Retrofit,
						"retrofit",
						UserApi::class.java,
						"create(...)"
					) as UserApi
				)
			}

			64 -> {
				val context: Context =
					ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
				val initializerWithOnlyOriginalName: EncryptedSerializer =
					EncryptedSerializer(
						component.aead
							.get() as Aead
					)
				val lambdaDispatcher = LambdaDispatcher(9)
				// Same construction as case 11, but for app.proto.user.User, with
				// EncryptedSerializer and LambdaDispatcher(9) as the corruption fallback. The
				// one-instance-per-file rule applies here as well.
				Preconditions.checkNotNullFromProvides(
					DataStoreFactory.create(
						initializerWithOnlyOriginalName,
						ReplaceFileCorruptionHandler(lambdaDispatcher as (androidx.datastore.core.CorruptionException) -> app.proto.user.User),
						emptyList<Nothing>(),
						CoroutineScope(Dispatchers.IO + SupervisorJob()),
						androidx.navigation.compose.s_2(context, 4)
					)
				)
			}

			65 -> {
				// Cases 5 and 65 both read component.okHttpClient, so the Retrofit and Apollo
				// clients share whatever client that provider returns.
				val okHttpClient =
					component.okHttpClient.get() as OkHttpClient
				val cacheFactory =
					component.cacheFactory.get() as DiskCacheFactory
				val cacheKeyGenerator =
					Preconditions.checkNotNullFromProvides(DiMarkerB())
				val builder = com.apollographql.apollo.b_2()
				builder.i = BackendHost.url("https://retail.example/api/graphql")
				// Apollo's DefaultCacheResolver reads each field straight from its normalized
				// record by field key. A field absent from the cache is reported as a cache miss.
				val cacheResolver = DefaultCacheResolver
				// The normalized store combines the disk cache factory, the DiMarkerB key
				// generator and the resolver. Changing the key generator changes which cached
				// records later queries match.
				val apolloStore =
					com.apollographql.apollo.cache.normalized.internal.f_2(
						cacheFactory,
						cacheKeyGenerator,
						cacheResolver
					)
				// Drop cache interceptors that are already installed before adding the new ones
				val listOfInterceptors = ArrayList<CacheInterceptorMarker>()
				for (element in builder.c) {
					if (element is CacheInterceptorMarker) listOfInterceptors.add(element)
				}
				for (interceptor in listOfInterceptors) {
					builder.b.remove(interceptor)
				}
				builder.a(com.apollographql.apollo.cache.normalized.internal.g_2())
				builder.a(com.apollographql.apollo.cache.normalized.n_2.a)
				builder.a(com.apollographql.apollo.cache.normalized.internal.d_2(apolloStore))
				builder.h =
					builder.h.d(com.apollographql.apollo.cache.normalized.p_2())
				builder.h = builder.h.d(com.apollographql.apollo.e_2())
				ApolloOkHttp.okHttpClient(builder, okHttpClient)
				Preconditions.checkNotNullFromProvides(
					builder.b()
				)
			}

			66 -> {
				val context: Context =
					ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
				Preconditions.checkNotNullFromProvides(
					DiskCacheFactory(context)
				)
			}

			67 -> {
				// SocketManager is constructed inline rather than taken from the component, so
				// each HardwareScannerManager gets its own SocketManager. Both use the application
				// scope and the AnalyticsLogger.
				HardwareScannerManager(
					ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule),
					component.applicationScope.get() as CoroutineScope,
					SocketManager(
						component.applicationScope.get() as CoroutineScope,
						component.analyticsLogger.get() as AnalyticsLogger
					),
					component.analyticsLogger.get() as AnalyticsLogger
				)
			}

			68 -> {
				// LogoutHelper takes eleven collaborators. LocalReceivingCountRepository is
				// created inline on each call rather than coming from the component.
				LogoutHelper(
					component.loginSessionManager.get() as LoginSessionManager,
					component.authorizationRepository.get() as AuthorizationRepository,
					component.accountRepository.get() as AccountRepository,
					component.featuresRepository.get() as FeaturesRepository,
					component.database.get() as ScannerDatabase,
					LocalReceivingCountRepository(
						ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
					),
					component.userPreferencesRepository(),
					component.ioDispatcher.get() as CoroutineDispatcher,
					component.appContextHolder.get() as AppContextHolder,
					component.workManager.get() as WorkManager,
					component.apolloClient.get() as ApolloClient
				)
			}

			69 -> {
				Preconditions.checkNotNullFromProvides(
					AppContextHolder(
						ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
					)
				)
			}

			70 -> {
				CustomerRepository(
					component.apolloClient.get() as ApolloClient
				)
			}

			71 -> {
				val dataStore =
					component.preferencesDataStore.get() as DataStore<androidx.datastore.preferences.core.Preferences>
				// DataStoreSaleRepository is given the Preferences DataStore from
				// component.preferencesDataStore and a Json configured by SwitchLambda(24).
				val json = Preconditions.checkNotNullFromProvides(
					Json(builderAction = SwitchLambda(24))
				)
				val sharedUtilsMarker = SharedUtilsMarker()
				// SaleFactory receives its Clock, in the UTC zone, and its Random from here. The
				// Random seed is the current time in milliseconds, and a Random with the same seed
				// yields the same sequence.
				val clock = Preconditions.checkNotNullFromProvides(Clock.systemUTC())
				val random = Preconditions.checkNotNullFromProvides(Random(System.currentTimeMillis()))
				val accountRepository =
					component.accountRepository.get() as AccountRepository
				val factory: SaleFactory = SaleFactory(
					sharedUtilsMarker,
					clock,
					random,
					accountRepository,
					component.userPreferencesRepository()
				)
				val analyticsLogger =
					component.analyticsLogger.get() as AnalyticsLogger
				DataStoreSaleRepository(dataStore, json, factory, analyticsLogger)
			}

			72 -> {
				val productsApi =
					component.productsApi.get() as ProductsApi
				val imageUploadApi =
					component.imageUploadApi.get() as ImageUploadApi
				// ImagesService combines ProductsApi, built on the main Retrofit, with
				// ImageUploadApi, built on component.imagesRetrofit.
				ImagesService(productsApi, imageUploadApi)
			}

			73 -> {
				Preconditions.checkNotNullFromProvides(
					com.stripe.bbpos.sdk.a_2.e(
						component.imagesRetrofit.get() as Retrofit,
						"retrofit",
						ImageUploadApi::class.java,
						"create(...)"
					) as ImageUploadApi
				)
			}

			74 -> {
				// Mirrors case 5 but uses component.imagesOkHttpClient and the images host from
				// BackendHost.url, with the same converter factory.
				val okHttpClient =
					component.imagesOkHttpClient.get() as OkHttpClient
				val factory =
					component.converterFactory
						.get() as Converter.Factory
				val builder = Retrofit.Builder()
				builder.baseUrl(BackendHost.url("https://images.example"))
				builder.client(okHttpClient)
				builder.addConverterFactory(factory)
				val build: Retrofit = builder.build()
				Preconditions.checkNotNullFromProvides(build)
			}

			75 -> {
				// Unlike case 6, this builder adds neither RetailHostInterceptor nor
				// BearerTokenInterceptor. Its timeouts match case 6.
				val builder = OkHttpClient().newBuilder().retryOnConnectionFailure(true)
				Preconditions.checkNotNullFromProvides<Any>(
					builder
						.writeTimeout(20, TimeUnit.SECONDS)
						.readTimeout(20, TimeUnit.SECONDS)
						.build()
				)
			}

			76 -> {
				// PriceCalculator, SelectedLocationHolder and InventoryDataStore take no
				// dependencies. Each get() builds a new one, so any sharing depends on how the
				// component holds this provider.
				PriceCalculator()
			}

			77 -> SelectedLocationHolder()

			78 -> {
				Preconditions.checkNotNullFromProvides<Any>(
					ListsRepository(
						(component.database.get() as ScannerDatabase).listDao()
					)
				)
			}

			79 -> {
				// ReceiveInventoryRepository depends on PurchaseOrderRepository. Case 80 builds
				// that type from an Apollo client and the IO dispatcher.
				Preconditions.checkNotNullFromProvides<Any>(
					ReceiveInventoryRepository(
						component.apolloClient.get() as ApolloClient,
						component.purchaseOrderRepository.get() as PurchaseOrderRepository,
						component.ioDispatcher.get() as CoroutineDispatcher
					)
				)
			}

			80 -> {
				PurchaseOrderRepository(
					component.apolloClient.get() as ApolloClient,
					component.ioDispatcher.get() as CoroutineDispatcher
				)
			}

			81 -> InventoryDataStore()

			82 -> {
				JaldeRelRepository(
					component.apolloClient.get() as ApolloClient
				)
			}

			83 -> {
				Preconditions.checkNotNullFromProvides(
					SuppliersRepository(
						component.database.get() as ScannerDatabase,
						component.apolloClient.get() as ApolloClient
					)
				)
			}

			84 -> {
				val db =
					component.database.get() as ScannerDatabase
				val apolloClient =
					component.apolloClient.get() as ApolloClient
				val ioDispatcher =
					component.ioDispatcher.get() as CoroutineDispatcher
				// TransfersRepository receives only the transfer DAO, not the whole database.
				Preconditions.checkNotNullFromProvides(
					TransfersRepository(
						db.transferDao(),
						apolloClient,
						ioDispatcher
					)
				)
			}

			85 -> {
				val apolloClient =
					component.apolloClient.get() as ApolloClient
				val defaultDispatcher =
					component.ioDispatcher.get() as CoroutineDispatcher
				Preconditions.checkNotNullFromProvides(
					FulfillmentsRepository(
						apolloClient,
						defaultDispatcher
					)
				)
			}

			86 -> {
				AccountAnalytics(
					component.analyticsLogger.get() as AnalyticsLogger,
					component.accountRepository.get() as AccountRepository
				)
			}

			87 -> {
				// FirebaseCrashlytics.getInstance() throws IllegalStateException if the default
				// FirebaseApp has not been initialised.
				Preconditions.checkNotNullFromProvides<Any>(
					FirebaseCrashlytics.getInstance()
				)
			}

			88 -> {
				// ErroredSaleUploadManager pairs WorkManager with the session manager and
				// ErroredSalesRepository. Case 89 builds that repository type from the application
				// context alone.
				ErroredSaleUploadManager(
					component.workManager.get() as WorkManager,
					component.loginSessionManager.get() as LoginSessionManager,
					component.erroredSalesRepository.get() as ErroredSalesRepository
				)
			}

			89 -> {
				ErroredSalesRepository(
					ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
				)
			}

			90 -> {
				// BasketRepository is created inline around SaleApi on each call. The sale
				// repository comes from component.saleRepository, cast to the
				// DataStoreSaleRepository type that case 71 builds.
				SaleCalculator(
					BasketRepository(component.saleApi.get() as SaleApi),
					component.saleRepository.get() as DataStoreSaleRepository,
					component.userPreferencesRepository(),
					component.analyticsLogger.get() as AnalyticsLogger
				)
			}

			91 -> {
				Preconditions.checkNotNullFromProvides(
					com.stripe.bbpos.sdk.a_2.e(
						component.retrofit.get() as Retrofit,
						"retrofit",
						SaleApi::class.java,
						"create(...)"
					) as SaleApi
				)
			}

			92 -> {
				val terminalEventLogger =
					component.paymentsLogger.get() as TerminalEventLogger
				val context: Context =
					ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
				val connectionTokenApi =
					component.connectionTokenApi.get() as ConnectionTokenApi
				val applicationScope =
					component.applicationScope.get() as CoroutineScope
				val userPreferencesRepository =
					component.userPreferencesRepository()
				// The terminal initializer gets a connection-token provider built from the
				// application scope, preferences and ConnectionTokenApi, plus the application
				// context.
				val terminalInitializer =
					TerminalInitializer(
						LightspeedConnectionTokenProvider(
							applicationScope,
							userPreferencesRepository,
							connectionTokenApi
						),
						context
					)
				// The type argument makes the wrapper come back as the StripeTerminal interface.
				// Its event logger is the TerminalEventLogger from component.paymentsLogger.
				Preconditions.checkNotNullFromProvides<StripeTerminal>(
					StripeTerminalWrapper(terminalInitializer, terminalEventLogger)
				)
			}

			93 -> {
				val context: Context =
					ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
				val terminalInfo = TerminalInfo()
				// The Datadog client key comes from BuildConfig, so it is fixed for each build.
				val datadogKey: String = BuildConfig.DATA_DOG_KEY
				val product = SharedContext.Product.XSeries
				val integrationType = SharedContext.IntegrationType.mobile
				val environmentName = "prod"
				val terminalEventLogger = TerminalEventLogger()
				// Each logger gets a fresh random session id, so every run of this case starts a
				// new logging session.
				terminalEventLogger.sessionId = UUID.randomUUID()
				// environmentName selects both values below: "prod" gives Environment.prod and
				// variant "prod", and any other name gives Environment.stage and variant "debug".
				val environment =
					if (environmentName == "prod") SharedContext.Environment.prod else SharedContext.Environment.stage
				// Stop a Datadog instance that is already running before initialising a new one
				if (Datadog.isInitialized()) {
					Datadog.stopInstance()
				}
				Log.d("PaymentsLogger", "initialising datadog")
				val variant = if (environmentName == "prod") "prod" else "debug"
				// Configuration takes the client key, environment name and variant. useSite sends
				// the SDK's data to the US5 intake site.
				val configuration = Configuration.Builder(datadogKey, environmentName, variant)
					.useSite(DatadogSite.US5)
					.build()
				// Datadog is process-wide, so every run of this case stops any running instance
				// and initialises it again with this configuration. TrackingConsent.GRANTED lets
				// the SDK send collected data right away.
				Datadog.initialize(context, configuration, TrackingConsent.GRANTED)
				// setVerbosity controls which of the SDK's own messages reach logcat; Log.INFO
				// drops its debug and verbose output.
				Datadog.setVerbosity(Log.INFO)
				terminalEventLogger.sharedContext =
					LoggingContext(product, environment, integrationType, terminalInfo)
				// The shared context and both named loggers are attached only after
				// Datadog.initialize has run.
				terminalEventLogger.monitoringLogger = LoggerFactory.create("terminal-event-monitoring-sdk")
				terminalEventLogger.eventInfoLogger = LoggerFactory.create("android-terminal-event-info-sdk")
				Preconditions.checkNotNullFromProvides(terminalEventLogger)
			}

			94 -> {
				// ConnectionTokenApi, PaymentIntentApi, CapturePaymentApi and SaleService are all
				// created from the main Retrofit, like the other API interfaces.
				Preconditions.checkNotNullFromProvides(
					com.stripe.bbpos.sdk.a_2.e(
						component.retrofit.get() as Retrofit,
						"retrofit",
						ConnectionTokenApi::class.java,
						"create(...)"
					) as ConnectionTokenApi
				)
			}

			95 -> {
				Preconditions.checkNotNullFromProvides(
					com.stripe.bbpos.sdk.a_2.e(
						component.retrofit.get() as Retrofit,
						"retrofit",
						PaymentIntentApi::class.java,
						"create(...)"
					) as PaymentIntentApi
				)
			}

			96 -> {
				Preconditions.checkNotNullFromProvides(
					com.stripe.bbpos.sdk.a_2.e(
						component.retrofit.get() as Retrofit,
						"retrofit",
						CapturePaymentApi::class.java,
						"create(...)"
					) as CapturePaymentApi
				)
			}

			97 -> {
				Preconditions.checkNotNullFromProvides(
					com.stripe.bbpos.sdk.a_2.e(
						component.retrofit.get() as Retrofit,
						"retrofit",
						SaleService::class.java,
						"create(...)"
					) as SaleService
				)
			}

			98 -> SharedUtilsPlaceholder()

			// The errored-sale upload worker's entry for SyncWorkerFactory (case 10; 9 is the suppliers' worker, 52).
			99 -> SwitchingFactory(this, 10)

			else -> throw AssertionError(switchId)
		}
	}
}
