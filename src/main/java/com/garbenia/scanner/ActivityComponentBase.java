/*
 * Abstract type of the activity-level dependency component. It joins the two activity entry points
 * with the Hilt interfaces for ViewModel factories and for fragment and view component builders,
 * and declares no members of its own.
 */
package com.garbenia.scanner;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * ActivityComponentImpl extends this, so one of its instances can be cast to any of these
 * interfaces.
 */
public abstract class ActivityComponentBase implements LightboxActivityEntryPoint, MainActivityEntryPoint, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
}
