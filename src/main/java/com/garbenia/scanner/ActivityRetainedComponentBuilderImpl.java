/*
 * Collects the saved-state holder that a retained Hilt component requires, then builds that
 * component as a child of the singleton component. build fails unless the holder was set first,
 * and the new component receives only the singleton component.
 */
package com.garbenia.scanner;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/** Builds the retained component of one activity (it outlives configuration changes). */
public final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
    /**
     * The parent shared by every retained component this builder creates.
     */
    public final AppComponent singletonComponentImpl;
    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedComponentBuilderImpl(AppComponent appComponent) {
        this.singletonComponentImpl = appComponent;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        // Null is rejected here rather than left for build to find.
        this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        Preconditions.checkBuilderRequirement(this.savedStateHandleHolder, SavedStateHandleHolder.class);
        return new ActivityRetainedComponentImpl(this.singletonComponentImpl);
    }
}
