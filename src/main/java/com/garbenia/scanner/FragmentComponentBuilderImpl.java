/*
 * Collects a fragment and its three ancestor components, then builds a fragment-scoped Hilt
 * component from the ancestors. build checks only the fragment, and the ancestor fields are public
 * and must be assigned directly beforehand.
 */
package com.garbenia.scanner;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/** Builds the component of one fragment; the activity component sets the three ancestors. */
public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
    /**
     * No method here sets the ancestors. Whatever they hold when build runs, including null, goes
     * straight into the new component.
     */
    public AppComponent singletonComponent;
    public ActivityRetainedComponentImpl activityRetainedComponent;
    public ActivityComponentImpl activityComponent;
    public Fragment fragment;

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public FragmentComponent build() {
        Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
        return new FragmentComponentImpl(this.singletonComponent, this.activityRetainedComponent, this.activityComponent);
    }
}
