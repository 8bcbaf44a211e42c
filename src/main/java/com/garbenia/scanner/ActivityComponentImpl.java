/*
 * Activity-level dependency component that holds the application component and the retained
 * component it was created under, and hands out builders for the fragment, view and ViewModel
 * components beneath it. ViewModel creation flows through getHiltInternalFactoryFactory, which
 * pairs the set of ViewModel class names from getViewModelKeys with a fresh
 * ViewModelComponentBuilderImpl carrying the same two parent components. ActivityInjectionListener
 * casts the activity's generated component to this class to reach singletonComponentImpl when it
 * fills activity fields. Each builder method returns a new object, so no builder state is shared
 * between calls.
 */
package com.garbenia.scanner;

import com.google.common.collect.ImmutableMap;


import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

public final class ActivityComponentImpl extends ActivityComponentBase {
    /**
     * Always this same instance, set in the constructor. fragmentComponentBuilder copies it into
     * each builder alongside the two parent components.
     */
    public final ActivityComponentImpl activityComponent;
    /**
     * Parent components supplied at construction and never reassigned. Every builder and factory
     * created here receives these same two references.
     */
    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
    public final AppComponent singletonComponentImpl;

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call returns a new builder, and all three of its component fields are written
        // before it is returned, so a caller never receives one half-filled.
        FragmentComponentBuilderImpl builder = new FragmentComponentBuilderImpl();
        builder.singletonComponent = this.singletonComponentImpl;
        builder.activityRetainedComponent = this.activityRetainedComponentImpl;
        builder.activityComponent = this.activityComponent;
        return builder;
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
        // Returns a new FeaturesSyncer on each call, built from the two constant arguments shown.
        // None of this component's fields reach it.
        return new FeaturesSyncer(25, false);
    }

    public ActivityComponentImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        // The self-reference is set first, then both parents. All three are final, so they stay
        // fixed for the component's lifetime.
        this.activityComponent = this;
        this.singletonComponentImpl = appComponent;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // A new builder per call. Its savedStateHandle and viewModelLifecycle are set on it before
        // build, so sharing one builder would let one ViewModel's state reach another's component.
        return new ViewModelComponentBuilderImpl(this.singletonComponentImpl, this.activityRetainedComponentImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // getViewModelKeys builds a new map on every call, and a separate ViewModel builder is
        // created here. The factory uses the keys to decide which ViewModel classes it creates
        // through the ViewModel component, and leaves any class missing from the map to the
        // delegate factory.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(this.singletonComponentImpl, this.activityRetainedComponentImpl));
    }

    @Override
    public Map getViewModelKeys() {
        // The expected size of 53 matches the 53 entries put below, so the builder is sized once.
        // Every value is Boolean.TRUE, so only the presence of a key matters.
        // ImmutableMap.Builder.build throws IllegalArgumentException if the same name is put
        // twice.
        ImmutableMap.Builder builderWithExpectedSize = ImmutableMap.builderWithExpectedSize(53);
        // Keys are fully qualified class names, and not all of them sit under this package. A
        // ViewModel whose name is missing or misspelled here is not created through the ViewModel
        // component.
        builderWithExpectedSize.put("com.garbenia.scanner.features.account.AccountViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.account.ui.AccountSettingsViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.customer.ui.addCustomer.AddCustomerViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.addproduct.shared.AddEditProductViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.lists.ui.addproduct.AddProductViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.receive.ui.reconcile.AddSkuToProductViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.inventory.AdjustInventoryViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.inventory.variant.AdjustVariantInventoryViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.jalderel.importvariant.JaldeRelImportVariantViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.jalderel.catalog.JaldeRelImportViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.jalderel.search.JaldeRelSearchViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.sell.ui.completeSale.CompleteSaleViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.count.ui.CountsListViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.count.ui.scanner.CountViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.count.ui.create.CreateConsignmentViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.purchaseorder.create.CreatePurchaseOrderViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.receive.ui.create.CreateReceiveInventoryViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.fulfillments.ui.transfers.list.CreateStockTransferFromListViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.customer.ui.customerDetails.CustomerDetailsViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails.DraftDetailsViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.lists.ui.edit.EditListViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.fulfillments.ui.transfers.edit.EditTransferViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("app.ui2.SessionViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.fulfillments.ui.overview.FulfillmentOverviewViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.fulfillments.ui.list.FulfillmentsListViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.fulfillments.ui.scan.FulfillmentScanViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.count.ui.finish.InventoryCountFinishedViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.inventory.outlet.InventoryOutletViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.sell.ui.lineItemDetails.LineItemDetailsViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.receive.ui.list.ListReceiveInventoryViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.lists.ui.list.ListsViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.addproduct.locations.AddProductLocationViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.login.ui.LoginViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.MainViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.outlets.ui.OutletSelectViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.addproduct.locations.outlet.OutletSelectionViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.fulfillments.ui.transfers.PackingViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.fulfillments.ui.tabs.TabsViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.products.ui.ProductLookupViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.receive.ui.ReceivingViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.sell.ui.registerSelection.RegisterSelectionViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.sell.ui.salesHistory.SalesHistoryViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.customer.ui.searchCustomer.SearchCustomerViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.purchaseorder.select.SelectPurchaseOrderViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.fulfillments.ui.transfers.addtoexisting.SelectTransferViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.sell.ui.camera.SellCameraViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.sell.ui.sellRoot.SellRootViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.sell.ui.SellViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.scanner.SkuLookupViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("ui.scanner.ScannerViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.fulfillments.ui.transfers.TransfersListViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.lists.ui.updateorder.UpdateOrderViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.lists.ui.view.ViewListViewModel", Boolean.TRUE);
        // LazyClassKeyMap keeps the String keys and matches them against Class keys by name at
        // lookup, so the listed classes need not be loaded when the map is built.
        return LazyClassKeyMap.of(builderWithExpectedSize.build());
    }
}
