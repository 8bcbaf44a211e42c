/*
 * Serves as Hilt's component for a single view model. It keeps the app component, the retained
 * activity component and the view model's SavedStateHandle, and builds repositories from the app
 * component's providers. It also hands Hilt a map from view-model class names to
 * SwitchingProvider2 instances, each carrying this component and one id from 0 to 52. The assisted
 * map it gives is always empty.
 */
package com.garbenia.scanner;

import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;
import com.garbenia.scanner.features.products.data.ProductsRepository;
import com.garbenia.scanner.features.search.data.SearchRepository;
import com.garbenia.scanner.features.search.data.resolver.CatalogSearchResolver;
import com.garbenia.scanner.features.search.data.resolver.ReceivingSearchResolver;

import dagger.internal.LazyClassKeyMap;

import java.util.Collections;
import java.util.Map;

/**
 * The component of one view model (SwitchingProvider2 calls it ViewModelComponent2): each key of the map is a view
 * model's class name, paired with the SwitchingProvider2 id that builds it (the ids follow ActivityComponentImpl's
 * keys). The repositories below are built anew for each view model that asks.
 */
public final class ViewModelComponentImpl extends ViewModelComponentBase {
    /**
     * The source of every app-wide dependency used below: the database, I/O dispatcher, Apollo
     * client, products API and user preferences all come through it.
     */
    public final AppComponent applicationComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
    public final SavedStateHandle savedStateHandle;
    /**
     * Points back at this same instance, so code that reads the component through this field gets
     * the object that built it.
     */
    public final ViewModelComponentImpl viewModelComponent = this;

    /**
     * Stores its three arguments as given, with no null checks; every field is final, so a
     * component stays tied to the handle it was built with.
     */
    public ViewModelComponentImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle savedStateHandle) {
        this.applicationComponent = appComponent;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.savedStateHandle = savedStateHandle;
    }

    /**
     * Builds a new ProductsRepository on each call. The database, I/O dispatcher, Apollo client
     * and products API are each fetched through their provider's get() at call time, and the
     * preferences repository comes through the app component's own factory method.
     */
    public ProductsRepository productsRepository() {
        return new ProductsRepository(applicationComponent.database.get(), applicationComponent.ioDispatcher.get(), applicationComponent.apolloClient.get(),
            applicationComponent.productsApi.get(), applicationComponent.userPreferencesRepository());
    }

    /**
     * Builds a new SearchRepository on each call, together with a new catalog resolver and a new
     * receiving resolver; the Apollo client provider is asked three times, once for the repository
     * and once for each resolver.
     */
    public SearchRepository searchRepository() {
        return new SearchRepository(applicationComponent.apolloClient.get(), applicationComponent.ioDispatcher.get(),
                new CatalogSearchResolver(applicationComponent.apolloClient.get()), new ReceivingSearchResolver(applicationComponent.apolloClient.get()));
    }

    /**
     * Builds a fresh map on every call rather than caching one; each entry holds a new
     * SwitchingProvider2, so no view model is built here, only the provider that builds it later.
     * ImmutableMap's build throws if two entries share a key.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map getHiltViewModelMap() {
        // 53 matches the puts below, ids 0 through 52, so the builder need not grow; the size is
        // only a hint, and a wrong count costs memory, not correctness.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(53);
        // The first entry: a lookup for AccountViewModel gives a provider with id 0. A new view
        // model needs a key equal to its class's full name and an id that SwitchingProvider2
        // builds.
        builder.put("com.garbenia.scanner.features.account.AccountViewModel", new SwitchingProvider2(applicationComponent, this, 0));
        builder.put("com.garbenia.scanner.features.account.ui.AccountSettingsViewModel", new SwitchingProvider2(applicationComponent, this, 1));
        builder.put("com.garbenia.scanner.features.customer.ui.addCustomer.AddCustomerViewModel", new SwitchingProvider2(applicationComponent, this, 2));
        builder.put("com.garbenia.scanner.features.addproduct.shared.AddEditProductViewModel", new SwitchingProvider2(applicationComponent, this, 3));
        builder.put("com.garbenia.scanner.features.lists.ui.addproduct.AddProductViewModel", new SwitchingProvider2(applicationComponent, this, 4));
        builder.put("com.garbenia.scanner.features.receive.ui.reconcile.AddSkuToProductViewModel", new SwitchingProvider2(applicationComponent, this, 5));
        builder.put("com.garbenia.scanner.features.inventory.AdjustInventoryViewModel", new SwitchingProvider2(applicationComponent, this, 6));
        builder.put("com.garbenia.scanner.features.inventory.variant.AdjustVariantInventoryViewModel", new SwitchingProvider2(applicationComponent, this, 7));
        // Ids follow put order, not package: the three jalderel view models take 8, 9 and 10
        // though their packages differ.
        builder.put("com.garbenia.scanner.features.jalderel.importvariant.JaldeRelImportVariantViewModel", new SwitchingProvider2(applicationComponent, this, 8));
        builder.put("com.garbenia.scanner.features.jalderel.catalog.JaldeRelImportViewModel", new SwitchingProvider2(applicationComponent, this, 9));
        builder.put("com.garbenia.scanner.features.jalderel.search.JaldeRelSearchViewModel", new SwitchingProvider2(applicationComponent, this, 10));
        builder.put("com.garbenia.scanner.features.sell.ui.completeSale.CompleteSaleViewModel", new SwitchingProvider2(applicationComponent, this, 11));
        builder.put("com.garbenia.scanner.features.count.ui.CountsListViewModel", new SwitchingProvider2(applicationComponent, this, 12));
        builder.put("com.garbenia.scanner.features.count.ui.scanner.CountViewModel", new SwitchingProvider2(applicationComponent, this, 13));
        builder.put("com.garbenia.scanner.features.count.ui.create.CreateConsignmentViewModel", new SwitchingProvider2(applicationComponent, this, 14));
        builder.put("com.garbenia.scanner.features.purchaseorder.create.CreatePurchaseOrderViewModel", new SwitchingProvider2(applicationComponent, this, 15));
        builder.put("com.garbenia.scanner.features.receive.ui.create.CreateReceiveInventoryViewModel", new SwitchingProvider2(applicationComponent, this, 16));
        builder.put("com.garbenia.scanner.features.fulfillments.ui.transfers.list.CreateStockTransferFromListViewModel", new SwitchingProvider2(applicationComponent, this, 17));
        builder.put("com.garbenia.scanner.features.customer.ui.customerDetails.CustomerDetailsViewModel", new SwitchingProvider2(applicationComponent, this, 18));
        builder.put("com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails.DraftDetailsViewModel", new SwitchingProvider2(applicationComponent, this, 19));
        builder.put("com.garbenia.scanner.features.lists.ui.edit.EditListViewModel", new SwitchingProvider2(applicationComponent, this, 20));
        builder.put("com.garbenia.scanner.features.fulfillments.ui.transfers.edit.EditTransferViewModel", new SwitchingProvider2(applicationComponent, this, 21));
        // This key lies outside the app's package; lookup goes by the class's full name, so the
        // string must match it exactly or no entry is found for SessionViewModel.
        builder.put("app.ui2.SessionViewModel", new SwitchingProvider2(applicationComponent, this, 22));
        builder.put("com.garbenia.scanner.features.fulfillments.ui.overview.FulfillmentOverviewViewModel", new SwitchingProvider2(applicationComponent, this, 23));
        builder.put("com.garbenia.scanner.features.fulfillments.ui.list.FulfillmentsListViewModel", new SwitchingProvider2(applicationComponent, this, 24));
        builder.put("com.garbenia.scanner.features.fulfillments.ui.scan.FulfillmentScanViewModel", new SwitchingProvider2(applicationComponent, this, 25));
        builder.put("com.garbenia.scanner.features.count.ui.finish.InventoryCountFinishedViewModel", new SwitchingProvider2(applicationComponent, this, 26));
        builder.put("com.garbenia.scanner.features.inventory.outlet.InventoryOutletViewModel", new SwitchingProvider2(applicationComponent, this, 27));
        builder.put("com.garbenia.scanner.features.sell.ui.lineItemDetails.LineItemDetailsViewModel", new SwitchingProvider2(applicationComponent, this, 28));
        builder.put("com.garbenia.scanner.features.receive.ui.list.ListReceiveInventoryViewModel", new SwitchingProvider2(applicationComponent, this, 29));
        builder.put("com.garbenia.scanner.features.lists.ui.list.ListsViewModel", new SwitchingProvider2(applicationComponent, this, 30));
        // AddProductLocationViewModel sits between ListsViewModel and LoginViewModel with id 31,
        // so ids are not in key order; a map lookup depends only on the key-to-id pairing.
        builder.put("com.garbenia.scanner.features.addproduct.locations.AddProductLocationViewModel", new SwitchingProvider2(applicationComponent, this, 31));
        builder.put("com.garbenia.scanner.features.login.ui.LoginViewModel", new SwitchingProvider2(applicationComponent, this, 32));
        // Example: a request for com.garbenia.scanner.MainViewModel reaches this entry and gets a
        // SwitchingProvider2 carrying this component and id 33.
        builder.put("com.garbenia.scanner.MainViewModel", new SwitchingProvider2(applicationComponent, this, 33));
        builder.put("com.garbenia.scanner.features.outlets.ui.OutletSelectViewModel", new SwitchingProvider2(applicationComponent, this, 34));
        builder.put("com.garbenia.scanner.features.addproduct.locations.outlet.OutletSelectionViewModel", new SwitchingProvider2(applicationComponent, this, 35));
        builder.put("com.garbenia.scanner.features.fulfillments.ui.transfers.PackingViewModel", new SwitchingProvider2(applicationComponent, this, 36));
        builder.put("com.garbenia.scanner.features.fulfillments.ui.tabs.TabsViewModel", new SwitchingProvider2(applicationComponent, this, 37));
        builder.put("com.garbenia.scanner.features.products.ui.ProductLookupViewModel", new SwitchingProvider2(applicationComponent, this, 38));
        builder.put("com.garbenia.scanner.features.receive.ui.ReceivingViewModel", new SwitchingProvider2(applicationComponent, this, 39));
        builder.put("com.garbenia.scanner.features.sell.ui.registerSelection.RegisterSelectionViewModel", new SwitchingProvider2(applicationComponent, this, 40));
        builder.put("com.garbenia.scanner.features.sell.ui.salesHistory.SalesHistoryViewModel", new SwitchingProvider2(applicationComponent, this, 41));
        builder.put("com.garbenia.scanner.features.customer.ui.searchCustomer.SearchCustomerViewModel", new SwitchingProvider2(applicationComponent, this, 42));
        builder.put("com.garbenia.scanner.features.purchaseorder.select.SelectPurchaseOrderViewModel", new SwitchingProvider2(applicationComponent, this, 43));
        builder.put("com.garbenia.scanner.features.fulfillments.ui.transfers.addtoexisting.SelectTransferViewModel", new SwitchingProvider2(applicationComponent, this, 44));
        builder.put("com.garbenia.scanner.features.sell.ui.camera.SellCameraViewModel", new SwitchingProvider2(applicationComponent, this, 45));
        builder.put("com.garbenia.scanner.features.sell.ui.sellRoot.SellRootViewModel", new SwitchingProvider2(applicationComponent, this, 46));
        builder.put("com.garbenia.scanner.features.sell.ui.SellViewModel", new SwitchingProvider2(applicationComponent, this, 47));
        builder.put("com.garbenia.scanner.features.scanner.SkuLookupViewModel", new SwitchingProvider2(applicationComponent, this, 48));
        // Another key outside the app's package; the same exact-name rule holds.
        builder.put("ui.scanner.ScannerViewModel", new SwitchingProvider2(applicationComponent, this, 49));
        builder.put("com.garbenia.scanner.features.fulfillments.ui.transfers.TransfersListViewModel", new SwitchingProvider2(applicationComponent, this, 50));
        builder.put("com.garbenia.scanner.features.lists.ui.updateorder.UpdateOrderViewModel", new SwitchingProvider2(applicationComponent, this, 51));
        // The last entry takes id 52, the 53rd put, matching the expected size above.
        builder.put("com.garbenia.scanner.features.lists.ui.view.ViewListViewModel", new SwitchingProvider2(applicationComponent, this, 52));
        // LazyClassKeyMap.of wraps the string-keyed map so Hilt can look it up by a view model's
        // Class; the Class is turned into its name at lookup, so building the map loads none of
        // the 53 classes.
        return LazyClassKeyMap.of(builder.build());
    }

    /**
     * Hilt finds no assisted factory through this component. Collections.emptyMap returns the
     * shared immutable empty map, so a put on it throws.
     */
    @Override
    public Map getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
