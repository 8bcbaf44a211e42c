/*
 * Fragment-level component that keeps only its parent activity component and creates a new
 * view-with-fragment builder on each request.
 */
package com.garbenia.scanner;


import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class FragmentComponentImpl extends FragmentComponentBase {
    public final ActivityComponentImpl activityComponentImpl;

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        return new ViewWithFragmentComponentBuilderImpl();
    }

    public FragmentComponentImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl) {
        this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegating means a fragment's ViewModels use the activity's key map and ViewModel
        // builder chain, so a fragment and its activity build ViewModels the same way.
        return this.activityComponentImpl.getHiltInternalFactoryFactory();
    }
}
