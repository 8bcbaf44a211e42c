/*
 * Unscoped provider that asks Hilt's lifecycle module factory for a retained lifecycle on each
 * get. ActivityRetainedComponentImpl wraps it in DoubleCheck, so one instance is kept per
 * component.
 */
package com.garbenia.scanner;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.internal.Provider;

public final class ActivityRetainedLifecycleProvider implements Provider {
    @Override
    public Object get() {
        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
    }
}
