/*
 * Abstract type of the ViewModel-level component. It joins Hilt's ViewModel component with the
 * entry point through which ViewModel factories are read.
 */
package com.garbenia.scanner;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewModelComponentBase implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
