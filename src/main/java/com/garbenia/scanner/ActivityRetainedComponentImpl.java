/*
 * Activity-retained component that holds the application component and creates activity components
 * beneath it. It passes itself and that application component to each new
 * ActivityComponentBuilderImpl.
 */
package com.garbenia.scanner;


import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    public final Provider activityRetainedLifecycleProvider;
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public final AppComponent singletonComponentImpl;

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilderImpl(this.singletonComponentImpl, this.activityRetainedComponent);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) this.activityRetainedLifecycleProvider.get();
    }

    public ActivityRetainedComponentImpl(AppComponent appComponent) {
        // DoubleCheck caches the first result, so every getActivityRetainedLifecycle call on this
        // component returns the same lifecycle object.
        this.activityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleProvider());
        this.activityRetainedComponent = this;
        this.singletonComponentImpl = appComponent;
    }
}
