/*
 * Builds the app's view models on demand. Each SwitchingProvider2 is tied to one integer id, and
 * get() switches on that id to construct a new instance of the matching view model together with
 * its dependencies. App-wide dependencies come from applicationComponent, either through provider
 * get() calls or through methods such as userPreferencesRepository(). Per-view-model inputs such
 * as productsRepository(), searchRepository() and savedStateHandle come from viewModelComponent.
 * Several small repositories are built inline around apolloClient or another dependency, so every
 * view model gets its own copy. Ids 0 through 52 each map to one view model, and any other id
 * fails with an AssertionError.
 */
package com.garbenia.scanner

import com.garbenia.scanner.features.account.AccountViewModel
import com.garbenia.scanner.features.account.ui.AccountSettingsViewModel
import com.garbenia.scanner.features.sell.data.RegisterRepository
import com.garbenia.scanner.features.customer.ui.addCustomer.AddCustomerViewModel
import com.garbenia.scanner.features.addproduct.locations.AddProductLocationViewModel
import com.garbenia.scanner.features.addproduct.locations.LocationsRepository
import com.garbenia.scanner.features.addproduct.locations.outlet.OutletSelectionViewModel
import com.garbenia.scanner.features.addproduct.shared.AddEditProductViewModel
import com.garbenia.scanner.features.lists.ui.addproduct.AddProductViewModel
import com.garbenia.scanner.features.receive.ui.reconcile.AddSkuToProductViewModel
import com.garbenia.scanner.features.inventory.data.InventoryRepository
import com.garbenia.scanner.features.inventory.AdjustInventoryViewModel
import com.garbenia.scanner.features.inventory.outlet.InventoryOutletViewModel
import com.garbenia.scanner.features.inventory.variant.AdjustVariantInventoryViewModel
import com.garbenia.scanner.features.jalderel.importvariant.JaldeRelImportVariantViewModel
import com.garbenia.scanner.features.jalderel.catalog.JaldeRelImportViewModel
import com.garbenia.scanner.features.jalderel.search.JaldeRelSearchViewModel
import com.garbenia.scanner.features.sell.remote.ReceiptTemplateRepository
import com.garbenia.scanner.features.sell.ui.completeSale.CompleteSaleViewModel
import com.garbenia.scanner.features.count.ui.CountsListViewModel
import com.garbenia.scanner.features.count.ui.scanner.CountViewModel
import com.garbenia.scanner.features.count.ui.create.CreateConsignmentViewModel
import com.garbenia.scanner.features.count.ui.finish.InventoryCountFinishedViewModel
import com.garbenia.scanner.features.purchaseorder.create.CreatePurchaseOrderViewModel
import com.garbenia.scanner.features.receive.ui.create.CreateReceiveInventoryViewModel
import com.garbenia.scanner.features.fulfillments.ui.transfers.list.CreateStockTransferFromListViewModel
import com.garbenia.scanner.features.sell.ui.salesHistory.SalesHistoryAnalytics
import com.garbenia.scanner.features.sell.ui.salesHistory.SalesHistoryViewModel
import com.garbenia.scanner.features.customer.ui.customerDetails.CustomerDetailsViewModel
import com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails.DraftDetailsViewModel
import com.garbenia.scanner.features.lists.ui.edit.EditListViewModel
import com.garbenia.scanner.features.fulfillments.ui.transfers.edit.EditTransferViewModel
import com.garbenia.scanner.features.fulfillments.ui.overview.FulfillmentOverviewViewModel
import com.garbenia.scanner.features.fulfillments.ui.list.FulfillmentsListViewModel
import com.garbenia.scanner.features.fulfillments.ui.scan.FulfillmentScanViewModel
import com.garbenia.scanner.features.fulfillments.ui.transfers.PackingViewModel
import com.garbenia.scanner.features.fulfillments.ui.tabs.TabsViewModel
import com.garbenia.scanner.features.fulfillments.ui.transfers.TransfersListViewModel
import com.garbenia.scanner.features.fulfillments.ui.transfers.addtoexisting.SelectTransferViewModel
import com.garbenia.scanner.features.sell.ui.lineItemDetails.LineItemDetailsViewModel
import com.garbenia.scanner.features.receive.ui.list.ListReceiveInventoryViewModel
import com.garbenia.scanner.features.lists.ui.list.ListsViewModel
import com.garbenia.scanner.features.lists.ui.updateorder.UpdateOrderViewModel
import com.garbenia.scanner.features.lists.ui.view.ViewListViewModel
import com.garbenia.scanner.features.login.ui.LoginViewModel
import com.garbenia.scanner.features.receive.data.LocalReceivingCountRepository
import com.garbenia.scanner.features.receive.ui.ReceivingViewModel
import com.garbenia.scanner.features.customer.ui.searchCustomer.SearchCustomerViewModel
import com.garbenia.scanner.features.purchaseorder.select.SelectPurchaseOrderViewModel
import com.garbenia.scanner.features.sell.ui.camera.ScanRepository
import com.garbenia.scanner.features.sell.ui.camera.SellCameraViewModel
import com.garbenia.scanner.features.sell.ui.sellRoot.SellRootViewModel
import com.garbenia.scanner.features.sell.ui.SellViewModel
import com.garbenia.scanner.features.sell.remote.SubmitSaleRepository
import com.garbenia.scanner.features.sell.local.SalePreferenceRepository
import com.garbenia.scanner.features.sell.ui.registerSelection.RegisterSelectionViewModel
import com.garbenia.scanner.features.sell.ui.registerSelection.RegisterSelectionMarker
import com.garbenia.scanner.features.payments.processing.PaymentsProcessor
import com.garbenia.scanner.features.payments.remote.ConnectionTokenRepository2
import com.garbenia.scanner.features.payments.remote.PaymentTypesRepository
import com.garbenia.scanner.features.products.ui.ProductLookupViewModel
import com.garbenia.scanner.features.scanner.SkuLookupViewModel
import com.garbenia.scanner.features.outlets.ui.OutletSelectViewModel
import com.garbenia.scanner.core.shared.util.SharedUtilsMarker
import com.garbenia.scanner.core.shared.util.lazyValue
import ui.scanner.ScannerViewModel
import app.ui2.SessionViewModel
import app.inventory.ProductHelper
import app.sdk.ModuleFactory
import images.CameraSource
import register.OpenRegisterRepository
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import dagger.internal.Provider
import java.time.Clock

/**
 * Acts as a Dagger Provider for one view model type, chosen by id. applicationComponent supplies
 * app-wide dependencies, and viewModelComponent supplies those scoped to the view model being
 * created, including its savedStateHandle. The three values are fixed at construction, and the
 * class keeps no other state.
 */
class SwitchingProvider2(
    @JvmField val applicationComponent: AppComponent,
    @JvmField val viewModelComponent: ViewModelComponent2,
    @JvmField val id: Int) : Provider<Any> {

  /**
   * Returns a newly constructed object on every call, because each branch calls a constructor
   * instead of caching a result. Dependency providers are resolved only when get() runs, not when
   * this provider is created. The caller gets Any and must cast it to the type that matches the
   * id; for example, id 22 gives a SessionViewModel.
   */
  override fun get(): Any {
    when (id) {
      0 -> {
        // Id 0 needs only the account repository, fetched through its provider at the moment get()
        // runs.
        return AccountViewModel(applicationComponent.accountRepository.get())
      }

      1 -> {
        // A new RegisterRepository wraps the apolloClient reached through
        // viewModelComponent.applicationComponent, so it is a separate instance from the
        // RegisterRepository built for id 40. The logout helper and the features repository come
        // from application-level providers.
        return AccountSettingsViewModel(applicationComponent.accountRepository.get(),
            applicationComponent.loginSessionManager.get(),
            RegisterRepository(viewModelComponent.applicationComponent.apolloClient.get()),
            applicationComponent.analyticsLogger.get(),
            applicationComponent.userPreferencesRepository(),
            applicationComponent.logoutHelper.get(), applicationComponent.featuresRepository.get())
      }

      2 -> {
        // savedStateHandle comes from the view model component and carries this view model's saved
        // arguments and state. saleRepository comes from the application provider that the sell
        // screens also use.
        return AddCustomerViewModel(applicationComponent.customerRepository.get(),
            applicationComponent.analyticsLogger.get(), applicationComponent.saleRepository.get(),
            viewModelComponent.savedStateHandle)
      }

      3 -> {
        // Builds a new CameraSource on the Context that provideContext returns for
        // viewModelComponent.applicationComponent.application. It also builds a new
        // LocationsRepository over apolloClient, next to the shared selectedLocationHolder. Both
        // inline objects are created again each time get() runs for id 3.
        return AddEditProductViewModel(applicationComponent.userPreferencesRepository(),
            applicationComponent.outletsRepository.get(),
            applicationComponent.productsApi.get(), applicationComponent.syncManager.get(),
            applicationComponent.analyticsLogger.get(), applicationComponent.imagesService.get(),
            CameraSource(ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.applicationComponent.application)),
            applicationComponent.priceCalculator.get(), viewModelComponent.productsRepository(),
            LocationsRepository(viewModelComponent.applicationComponent.apolloClient.get()),
            applicationComponent.selectedLocationHolder.get(),
            applicationComponent.hardwareScannerManager.get(),
            viewModelComponent.savedStateHandle)
      }

      4 -> {
        return AddProductViewModel(applicationComponent.lightboxDependencies.get(),
            applicationComponent.listsRepository.get(), applicationComponent.loginSessionManager.get(),
            applicationComponent.featuresRepository.get(), viewModelComponent.savedStateHandle)
      }

      5 -> {
        // searchRepository() is called on the view model component, the same source as
        // savedStateHandle, while the receive inventory and account repositories come from
        // application providers.
        return AddSkuToProductViewModel(viewModelComponent.searchRepository(),
            applicationComponent.receiveInventoryRepository.get(),
            applicationComponent.accountRepository.get(),
            viewModelComponent.savedStateHandle)
      }

      6 -> {
        // Ids 6 and 7 pass the same four arguments in the same order: a new InventoryRepository
        // over apolloClient, inventoryDataStore, productsRepository and analyticsLogger. They
        // differ only in the class constructed. The productsRepository() call runs before the
        // InventoryRepository is built.
        val productsRepository = viewModelComponent.productsRepository()
        return AdjustInventoryViewModel(
            InventoryRepository(viewModelComponent.applicationComponent.apolloClient.get()),
            applicationComponent.inventoryDataStore.get(), productsRepository,
            applicationComponent.analyticsLogger.get())
      }

      7 -> {
        val productsRepository = viewModelComponent.productsRepository()
        return AdjustVariantInventoryViewModel(
            InventoryRepository(viewModelComponent.applicationComponent.apolloClient.get()),
            applicationComponent.inventoryDataStore.get(), productsRepository,
            applicationComponent.analyticsLogger.get())
      }

      8 -> {
        // Ids 8 and 9 both draw on jaldeRelRepository, productsApi, priceCalculator, analytics and
        // preferences, but in different argument orders. Id 8 also takes the account repository,
        // while id 9 takes productsRepository() from the view model component instead.
        return JaldeRelImportVariantViewModel(applicationComponent.jaldeRelRepository.get(),
            applicationComponent.priceCalculator.get(), applicationComponent.userPreferencesRepository(),
            applicationComponent.productsApi.get(), applicationComponent.analyticsLogger.get(),
            applicationComponent.accountRepository.get(), viewModelComponent.savedStateHandle)
      }

      9 -> {
        return JaldeRelImportViewModel(applicationComponent.productsApi.get(),
            viewModelComponent.productsRepository(), applicationComponent.priceCalculator.get(),
            applicationComponent.analyticsLogger.get(), applicationComponent.userPreferencesRepository(),
            applicationComponent.jaldeRelRepository.get(), viewModelComponent.savedStateHandle)
      }

      10 -> {
        // The search screen for the same jaldeRelRepository needs no saved state, only the
        // repository and analytics.
        return JaldeRelSearchViewModel(applicationComponent.jaldeRelRepository.get(),
            applicationComponent.analyticsLogger.get())
      }

      11 -> {
        // Builds ReceiptTemplateRepository inline over apolloClient, so each CompleteSaleViewModel
        // has its own template repository while taking saleRepository from the shared provider.
        return CompleteSaleViewModel(
            ReceiptTemplateRepository(viewModelComponent.applicationComponent.apolloClient.get()),
            applicationComponent.saleRepository.get())
      }

      12 -> {
        return CountsListViewModel(applicationComponent.consignmentsRepository.get(),
            applicationComponent.accountRepository.get(), applicationComponent.syncManager.get(),
            applicationComponent.loginSessionManager.get())
      }

      13 -> {
        // consignmentsRepository and consignmentItemsRepository are passed together here and again
        // for id 26. This branch also takes syncManager and the hardware scanner manager, after
        // savedStateHandle in the argument list.
        return CountViewModel(viewModelComponent.productsRepository(),
            applicationComponent.consignmentsRepository.get(),
            applicationComponent.consignmentItemsRepository.get(),
            applicationComponent.userPreferencesRepository(), applicationComponent.analyticsLogger.get(),
            viewModelComponent.savedStateHandle, applicationComponent.syncManager.get(),
            applicationComponent.hardwareScannerManager.get())
      }

      14 -> {
        // Creating a consignment uses searchRepository() from the view model component together
        // with outlets, consignments and syncManager, and takes no savedStateHandle.
        return CreateConsignmentViewModel(applicationComponent.outletsRepository.get(),
            applicationComponent.consignmentsRepository.get(),
            applicationComponent.userPreferencesRepository(), applicationComponent.syncManager.get(),
            applicationComponent.analyticsLogger.get(), viewModelComponent.searchRepository(),
            applicationComponent.hardwareScannerManager.get())
      }

      15 -> {
        return CreatePurchaseOrderViewModel(applicationComponent.outletsRepository.get(),
            applicationComponent.suppliersRepository.get(),
            applicationComponent.purchaseOrderRepository.get(),
            applicationComponent.userPreferencesRepository(), applicationComponent.listsRepository.get(), viewModelComponent.savedStateHandle)
      }

      16 -> {
        // Ids 15 and 16 both read outletsRepository and suppliersRepository. Id 16 adds
        // consignments, receive inventory and syncManager, and unlike id 15 it takes no
        // savedStateHandle.
        return CreateReceiveInventoryViewModel(applicationComponent.outletsRepository.get(),
            applicationComponent.suppliersRepository.get(),
            applicationComponent.consignmentsRepository.get(),
            applicationComponent.receiveInventoryRepository.get(), applicationComponent.syncManager.get(),
            applicationComponent.analyticsLogger.get(), applicationComponent.userPreferencesRepository())
      }

      17 -> {
        // Passes the application Context as the first argument, obtained by handing
        // applicationComponent.application to provideContext. Ids 21, 36 and 39 make the same
        // call, while id 3 goes through viewModelComponent.applicationComponent instead.
        return CreateStockTransferFromListViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.application),
            applicationComponent.transfersRepository.get(), applicationComponent.listsRepository.get(),
            applicationComponent.outletsRepository.get(), applicationComponent.userPreferencesRepository(),
            applicationComponent.analyticsLogger.get(), viewModelComponent.savedStateHandle)
      }

      18 -> {
        return CustomerDetailsViewModel(applicationComponent.accountRepository.get(),
            applicationComponent.userApi.get(),
            Preconditions.checkNotNullFromProvides(SalesHistoryAnalytics(applicationComponent.analyticsLogger.get())),
            applicationComponent.loginSessionManager.get(),
            applicationComponent.userPreferencesRepository(),
            applicationComponent.analyticsLogger.get(),
            applicationComponent.saleRepository.get())
      }

      19 -> {
        // Ids 19, 21 and 36 all take transfersRepository and savedStateHandle, each paired with
        // different supporting repositories.
        return DraftDetailsViewModel(applicationComponent.transfersRepository.get(),
            applicationComponent.outletsRepository.get(),
            applicationComponent.userPreferencesRepository(),
            applicationComponent.analyticsLogger.get(), viewModelComponent.savedStateHandle)
      }

      20 -> {
        return EditListViewModel(applicationComponent.listsRepository.get(),
            viewModelComponent.productsRepository(), viewModelComponent.searchRepository(),
            applicationComponent.analyticsLogger.get(), applicationComponent.appContextHolder.get(),
            applicationComponent.hardwareScannerManager.get(),
            applicationComponent.accountRepository.get(),
            applicationComponent.userPreferencesRepository(), viewModelComponent.savedStateHandle)
      }

      21 -> {
        return EditTransferViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.application),
            applicationComponent.transfersRepository.get(),
            applicationComponent.receiveInventoryRepository.get(), applicationComponent.analyticsLogger.get(),
            applicationComponent.userPreferencesRepository(),
            applicationComponent.hardwareScannerManager.get(), viewModelComponent.savedStateHandle)
      }

      22 -> {
        // SessionViewModel, from the app.ui2 package, is built from the login session manager
        // alone.
        return SessionViewModel(applicationComponent.loginSessionManager.get())
      }

      23 -> {
        return FulfillmentOverviewViewModel(applicationComponent.fulfillmentsRepository.get(),
            applicationComponent.accountRepository.get(), applicationComponent.analyticsLogger.get(),
            viewModelComponent.savedStateHandle)
      }

      24 -> {
        // The list screen takes no savedStateHandle, unlike the overview (id 23) and scan (id 25)
        // screens that share the same fulfillmentsRepository provider.
        return FulfillmentsListViewModel(applicationComponent.fulfillmentsRepository.get(),
            applicationComponent.userPreferencesRepository(), applicationComponent.analyticsLogger.get(),
            applicationComponent.outletsRepository.get(), applicationComponent.accountRepository.get())
      }

      25 -> {
        return FulfillmentScanViewModel(applicationComponent.fulfillmentsRepository.get(),
            applicationComponent.analyticsLogger.get(), applicationComponent.hardwareScannerManager.get(),
            viewModelComponent.savedStateHandle)
      }

      26 -> {
        return InventoryCountFinishedViewModel(applicationComponent.consignmentsRepository.get(),
            applicationComponent.consignmentItemsRepository.get(), viewModelComponent.savedStateHandle)
      }

      27 -> {
        return InventoryOutletViewModel(applicationComponent.userPreferencesRepository(),
            applicationComponent.outletsRepository.get())
      }

      28 -> {
        return LineItemDetailsViewModel(applicationComponent.saleRepository.get(),
            applicationComponent.userPreferencesRepository(), applicationComponent.analyticsLogger.get(),
            viewModelComponent.savedStateHandle)
      }

      29 -> {
        // Unlike most branches, ids 29, 44 and 50 hand the apolloClient itself to the view model
        // rather than a repository built around it.
        return ListReceiveInventoryViewModel(applicationComponent.apolloClient.get(),
            applicationComponent.loginSessionManager.get(),
            applicationComponent.userPreferencesRepository(), applicationComponent.accountRepository.get())
      }

      30 -> {
        return ListsViewModel(applicationComponent.listsRepository.get(),
            applicationComponent.loginSessionManager.get(), applicationComponent.analyticsLogger.get())
      }

      31 -> {
        // This LocationsRepository is a new instance, separate from the one built for id 3,
        // although both branches read selectedLocationHolder from the same provider.
        return AddProductLocationViewModel(LocationsRepository(viewModelComponent.applicationComponent.apolloClient.get()),
            applicationComponent.selectedLocationHolder.get(),
            applicationComponent.analyticsLogger.get())
      }

      32 -> {
        // Gathers authorization, versions, features, account and outlet data plus syncManager.
        // ProductHelper and ModuleFactory are constructed inline on every call rather than fetched
        // from a provider.
        return LoginViewModel(applicationComponent.authorizationRepository.get(),
            applicationComponent.versionsRepository.get(), applicationComponent.accountRepository.get(),
            applicationComponent.featuresRepository.get(), applicationComponent.loginSessionManager.get(),
            applicationComponent.outletsRepository.get(), applicationComponent.userPreferencesRepository(),
            applicationComponent.logoutHelper.get(), applicationComponent.accountAnalytics.get(),
            ProductHelper(14), ModuleFactory(14), applicationComponent.authorizationService.get(),
            applicationComponent.syncManager.get())
      }

      33 -> {
        // MainViewModel is resolved from this package without an import. It receives
        // erroredSaleUploadManager, which id 47 also passes to SellViewModel, along with the crash
        // reporter and the analytics dependencies.
        return MainViewModel(applicationComponent.accountRepository.get(),
            applicationComponent.loginSessionManager.get(),
            applicationComponent.userPreferencesRepository(), applicationComponent.firebaseAnalytics.get(),
            applicationComponent.crashReporter.get(), applicationComponent.syncManager.get(),
            applicationComponent.analyticsDependencies.get(), applicationComponent.featuresRepository.get(),
            applicationComponent.hardwareScannerManager.get(),
            applicationComponent.erroredSaleUploadManager.get(), viewModelComponent.savedStateHandle)
      }

      34 -> {
        // Ids 34 and 35 build different classes. OutletSelectViewModel also needs preferences and
        // syncManager, while OutletSelectionViewModel uses the outlets repository alone.
        return OutletSelectViewModel(applicationComponent.userPreferencesRepository(),
            applicationComponent.syncManager.get(), applicationComponent.outletsRepository.get())
      }

      35 -> {
        return OutletSelectionViewModel(applicationComponent.outletsRepository.get())
      }

      36 -> {
        // Ids 36 and 39 each build their own LocalReceivingCountRepository on the application
        // Context, so a PackingViewModel and a ReceivingViewModel never hold the same instance.
        return PackingViewModel(applicationComponent.receiveInventoryRepository.get(),
            LocalReceivingCountRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.application)),
            applicationComponent.analyticsLogger.get(), applicationComponent.accountRepository.get(),
            applicationComponent.hardwareScannerManager.get(),
            applicationComponent.transfersRepository.get(), viewModelComponent.savedStateHandle)
      }

      37 -> {
        return TabsViewModel(applicationComponent.loginSessionManager.get(),
            applicationComponent.userPreferencesRepository(), applicationComponent.accountRepository.get())
      }

      38 -> {
        // Takes both searchRepository() and productsRepository() from the view model component,
        // with sale, features and session dependencies from application providers.
        return ProductLookupViewModel(viewModelComponent.searchRepository(),
            applicationComponent.analyticsLogger.get(), viewModelComponent.productsRepository(),
            applicationComponent.hardwareScannerManager.get(),
            applicationComponent.userPreferencesRepository(), applicationComponent.saleRepository.get(),
            applicationComponent.accountRepository.get(), applicationComponent.featuresRepository.get(), applicationComponent.loginSessionManager.get())
      }

      39 -> {
        // jaldeRelRepository and productsApi appear here as well as in the import screens for ids
        // 8 and 9.
        return ReceivingViewModel(applicationComponent.receiveInventoryRepository.get(),
            LocalReceivingCountRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.application)),
            applicationComponent.analyticsLogger.get(), applicationComponent.accountRepository.get(),
            applicationComponent.syncManager.get(), viewModelComponent.searchRepository(),
            applicationComponent.productsApi.get(), applicationComponent.jaldeRelRepository.get(),
            applicationComponent.hardwareScannerManager.get(), viewModelComponent.savedStateHandle)
      }

      40 -> {
        // Locals fix the order in which dependencies are obtained. The RegisterRepository,
        // outlets, preferences and SalePreferenceRepository all exist before the check below, so a
        // throw there discards them unused.
        val registerRepository = RegisterRepository(viewModelComponent.applicationComponent.apolloClient.get())
        val outletsRepository = applicationComponent.outletsRepository.get()
        val userPreferencesRepository = applicationComponent.userPreferencesRepository()
        val salePreferenceRepository = SalePreferenceRepository(viewModelComponent.applicationComponent.userPreferencesRepository())
        Preconditions.checkNotNullFromProvides(Clock.systemUTC())
        // Provision of the open-register service: Retrofit's create, which gives no null.
        if (com.stripe.bbpos.sdk.a_2.e(viewModelComponent.applicationComponent.retrofit.get(), "retrofit",
            RegisterSelectionMarker::class.java, "create(...)") == null) {
          // When the call above returns null, provisioning stops here with a ClassCastException,
          // and no RegisterSelectionViewModel is made.
          throw ClassCastException()
        }
        // The delegate is assigned before the repository reaches the view model constructor, so
        // the view model never receives it with that field unset.
        val openRegisterRepository = OpenRegisterRepository()
        openRegisterRepository.delegate = lazyValue(openRegisterRepository)
        // The SalePreferenceRepository passed here, like the one for id 46, wraps
        // userPreferencesRepository() taken through viewModelComponent.applicationComponent, and a
        // new one is built in each branch.
        return RegisterSelectionViewModel(registerRepository,
            outletsRepository,
            userPreferencesRepository,
            salePreferenceRepository,
            openRegisterRepository, applicationComponent.accountRepository.get())
      }

      41 -> {
        return SalesHistoryViewModel(applicationComponent.accountRepository.get(),
            applicationComponent.userApi.get(), applicationComponent.loginSessionManager.get(),
            Preconditions.checkNotNullFromProvides(SalesHistoryAnalytics(applicationComponent.analyticsLogger.get())),
            applicationComponent.userPreferencesRepository())
      }

      42 -> {
        return SearchCustomerViewModel(viewModelComponent.searchRepository(),
            applicationComponent.saleRepository.get(),
            applicationComponent.analyticsLogger.get())
      }

      43 -> {
        // Ids 15, 43 and 51 all take purchaseOrderRepository from the same application provider.
        return SelectPurchaseOrderViewModel(applicationComponent.purchaseOrderRepository.get(),
            applicationComponent.userPreferencesRepository())
      }

      44 -> {
        return SelectTransferViewModel(applicationComponent.userPreferencesRepository(),
            applicationComponent.apolloClient.get())
      }

      45 -> {
        // ScanRepository and SharedUtilsMarker are constructed inline, so every
        // SellCameraViewModel gets new ones, while saleRepository comes from the shared provider.
        return SellCameraViewModel(applicationComponent.hardwareScannerManager.get(),
            applicationComponent.userPreferencesRepository(),
            ScanRepository(viewModelComponent.applicationComponent.apolloClient.get()),
            applicationComponent.accountRepository.get(), applicationComponent.saleRepository.get(),
            SharedUtilsMarker(),
            applicationComponent.analyticsLogger.get())
      }

      46 -> {
        return SellRootViewModel(SalePreferenceRepository(viewModelComponent.applicationComponent.userPreferencesRepository()),
            applicationComponent.saleRepository.get())
      }

      47 -> {
        // Assembles PaymentsProcessor inline from eight dependencies reached through
        // viewModelComponent.applicationComponent, including new ConnectionTokenRepository2 and
        // PaymentTypesRepository wrappers, so every SellViewModel owns a separate processor.
        // saleRepository is fetched twice, once for the processor and once as SellViewModel's own
        // argument.
        return SellViewModel(applicationComponent.analyticsLogger.get(),
            applicationComponent.saleRepository.get(), applicationComponent.userPreferencesRepository(),
            applicationComponent.outletsRepository.get(), applicationComponent.saleCalculator.get(),
            viewModelComponent.searchRepository(), PaymentsProcessor(viewModelComponent.applicationComponent.saleRepository.get(),
            viewModelComponent.applicationComponent.terminalWrapper.get(),
            ConnectionTokenRepository2(viewModelComponent.applicationComponent.connectionTokenApi.get()),
            PaymentTypesRepository(viewModelComponent.applicationComponent.apolloClient.get()),
            viewModelComponent.applicationComponent.paymentIntentApi.get(),
            viewModelComponent.applicationComponent.capturePaymentApi.get(),
            viewModelComponent.applicationComponent.userPreferencesRepository(),
            viewModelComponent.applicationComponent.analyticsLogger.get()),
            applicationComponent.accountRepository.get(),
            SubmitSaleRepository(viewModelComponent.applicationComponent.saleService.get()),
            applicationComponent.erroredSalesRepository.get(),
            applicationComponent.erroredSaleUploadManager.get(),
            applicationComponent.loginSessionManager.get())
      }

      48 -> {
        // Ids 48 and 49 both take hardwareScannerManager; ScannerViewModel at id 49 needs nothing
        // else.
        return SkuLookupViewModel(viewModelComponent.productsRepository(),
            applicationComponent.analyticsLogger.get(),
            applicationComponent.accountRepository.get(), applicationComponent.hardwareScannerManager.get(),
            applicationComponent.loginSessionManager.get())
      }

      49 -> {
        return ScannerViewModel(applicationComponent.hardwareScannerManager.get())
      }

      50 -> {
        return TransfersListViewModel(applicationComponent.apolloClient.get(),
            applicationComponent.userPreferencesRepository(), applicationComponent.outletsRepository.get(),
            applicationComponent.transfersRepository.get())
      }

      51 -> {
        // Combines the purchase-order, transfer and list repositories with sharedUtilsPlaceholder
        // and savedStateHandle.
        return UpdateOrderViewModel(applicationComponent.purchaseOrderRepository.get(),
            applicationComponent.transfersRepository.get(), applicationComponent.listsRepository.get(),
            applicationComponent.sharedUtilsPlaceholder.get(),
            viewModelComponent.savedStateHandle)
      }

      52 -> {
        // savedStateHandle sits in the middle of this argument list rather than last, as it is in
        // most branches, so the order has to follow this constructor.
        return ViewListViewModel(applicationComponent.listsRepository.get(),
            viewModelComponent.savedStateHandle, applicationComponent.analyticsLogger.get())
      }

      else -> {
        // Any id outside 0 through 52 reaches this branch, and the AssertionError carries the id
        // as its message. For example, a provider built with id 53 fails on its first get() call.
        throw AssertionError(id);
      }
    }
  }
}
