package com.garbenia.scanner;

import com.google.common.collect.ImmutableMap;

import components.FeaturesSyncer;
import components.FragmentComponentBuilderImpl;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

/**
 * Activity-scope component. It holds its singleton and retained parents so that each child builder
 * can receive the whole ancestor chain.
 */
public final class ActivityComponentImpl extends ActivityComponentBase {
    /**
     * Self-reference set in the constructor, passed on to fragment builders as their activity
     * parent.
     */
    public final ActivityComponentImpl activityComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
    public final AppComponent singletonComponentImpl;

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // A new builder on every call, given all three ancestors. Nothing is cached here.
        FragmentComponentBuilderImpl builder = new FragmentComponentBuilderImpl();
        builder.singletonComponent = this.singletonComponentImpl;
        builder.activityRetainedComponent = this.activityRetainedComponentImpl;
        builder.activityComponent = this.activityComponent;
        return builder;
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
        // The view builder receives no ancestors, and a new one is made on each call.
        return new FeaturesSyncer(25, false);
    }

    public ActivityComponentImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.activityComponent = this;
        this.singletonComponentImpl = appComponent;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // View models get the singleton and retained parents, not this activity. This lets them
        // outlive the activity instance as the retained component does.
        return new ViewModelComponentBuilderImpl(this.singletonComponentImpl, this.activityRetainedComponentImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Rebuilds the key map on every call and pairs it with a new view-model builder.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(this.singletonComponentImpl, this.activityRetainedComponentImpl));
    }

    @Override
    public Map getViewModelKeys() {
        // 53 matches the number of entries below. Keep the two in step when adding or removing a
        // view model, although a mismatch only costs a resize.
        ImmutableMap.Builder builderWithExpectedSize = ImmutableMap.builderWithExpectedSize(53);
        // Keys are fully qualified class names, and TRUE only marks membership. A key must equal
        // its view model's runtime class name to be found. Each key must appear once, since Guava
        // immutable maps reject duplicate keys.
        builderWithExpectedSize.put("com.garbenia.scanner.features.account.d", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.account.ui.h", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.customer.ui.addCustomer.e", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.addproduct.shared.D", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.lists.ui.addproduct.j", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.receive.ui.reconcile.r", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.inventory.i", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.inventory.variant.o", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.jalderel.importvariant.e", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.jalderel.catalog.q", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.jalderel.search.h", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.sell.ui.completeSale.f", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.count.ui.e", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.count.ui.scanner.C", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.count.ui.create.z", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.purchaseorder.create.h", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.receive.ui.create.k", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.fulfillments.ui.transfers.list.g", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.customer.ui.customerDetails.h", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails.h", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.lists.ui.edit.D", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.fulfillments.ui.transfers.edit.n", Boolean.TRUE);
        builderWithExpectedSize.put("r8.d", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.fulfillments.ui.overview.w", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.fulfillments.ui.list.y", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.fulfillments.ui.scan.u", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.count.ui.finish.n", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.inventory.outlet.c", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.sell.ui.lineItemDetails.p", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.receive.ui.list.c", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.lists.ui.list.j", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.addproduct.locations.D", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.login.ui.l", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.N", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.outlets.ui.f", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.addproduct.locations.outlet.g", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.fulfillments.ui.transfers.i", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.fulfillments.ui.tabs.h", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.products.ui.q", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.receive.ui.ReceivingViewModel", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.sell.ui.registerSelection.B", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.sell.ui.salesHistory.i", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.customer.ui.searchCustomer.i", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.purchaseorder.select.h", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.fulfillments.ui.transfers.addtoexisting.h", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.sell.ui.camera.j", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.sell.ui.sellRoot.c", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.sell.ui.u", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.scanner.n", Boolean.TRUE);
        builderWithExpectedSize.put("t8.c", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.fulfillments.ui.transfers.a0", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.lists.ui.updateorder.q", Boolean.TRUE);
        builderWithExpectedSize.put("com.garbenia.scanner.features.lists.ui.view.g", Boolean.TRUE);
        // LazyClassKeyMap looks entries up by class-name string, so none of these classes need to
        // be loaded to build the map.
        return LazyClassKeyMap.of(builderWithExpectedSize.a());
    }
}
