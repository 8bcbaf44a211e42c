/*
 * Mutable builder for a ViewModel component. The two parent components come in through the
 * constructor and the saved-state handle and ViewModel lifecycle through setters, and build checks
 * both before creating the component.
 */
package com.garbenia.scanner;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    public ViewModelLifecycle viewModelLifecycle;
    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
    public final AppComponent singletonComponentImpl;
    public SavedStateHandle savedStateHandle;

    @Override
    public ViewModelComponent build() {
        // Both setters must have run before build. If either field is still null,
        // checkBuilderRequirement throws, naming the missing type.
        Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);
        return new ViewModelComponentImpl(this.singletonComponentImpl, this.activityRetainedComponentImpl, this.savedStateHandle);
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
        // Null is rejected here, and the builder itself is returned so calls can be chained.
        this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
        return this;
    }

    public ViewModelComponentBuilderImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonComponentImpl = appComponent;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }
}
