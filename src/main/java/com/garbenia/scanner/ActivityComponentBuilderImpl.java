/*
 * Collects the activity for a new activity-scoped Hilt component and builds that component under
 * the given singleton and retained components. The activity must be supplied before build, but the
 * component itself is constructed from the two parent components only.
 */
package com.garbenia.scanner;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/** Builds the component of one activity under its singleton and retained parents. */
public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
    public final AppComponent singletonComponentImpl;
    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
    public Activity activity;

    public ActivityComponentBuilderImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonComponentImpl = appComponent;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        // Rejects null at once, so a null activity fails at this call rather than at build.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public ActivityComponent build() {
        // Fails with Dagger's builder-requirement error if activity was never called.
        Preconditions.checkBuilderRequirement(this.activity, Activity.class);
        return new ActivityComponentImpl(this.singletonComponentImpl, this.activityRetainedComponentImpl);
    }
}
