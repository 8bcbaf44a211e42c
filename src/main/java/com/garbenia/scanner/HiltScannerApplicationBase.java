/*
 * Base class that gives the app its Hilt singleton component and injects the concrete
 * application's fields in onCreate. The component manager creates AppComponent lazily through its
 * supplier. onCreate then takes the worker factories, features repository and sync manager from
 * that component and assigns them to the application.
 */
package com.garbenia.scanner;

import android.app.Application;

import com.garbenia.scanner.core.syncer.SyncManager;
import com.garbenia.scanner.features.features.data.FeaturesRepository;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import work.factory.SyncWorkerFactory;

/**
 * Only ScannerApplication may extend this class. It owns the singleton component (AppComponent, built on first use
 * from the application context) and fills the application's injected fields before its onCreate body runs.
 */
public abstract class HiltScannerApplicationBase extends Application implements GeneratedComponentManagerHolder {
    /**
     * Guards injection, so a repeated onCreate call does not replace fields that are already set.
     */
    public boolean injected = false;

    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(() -> new AppComponent(new ApplicationContextModule(HiltScannerApplicationBase.this)));

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            // The cast throws ClassCastException for any subclass other than ScannerApplication.
            ScannerApplication application = (ScannerApplication) this;
            AppComponent appComponent = (AppComponent) generatedComponent();
            application.workerFactory = new SyncWorkerFactory(appComponent.workerFactories);
            // The provider's result is cast to FeaturesRepository, while the sync manager is taken
            // from its provider as typed.
            application.featuresRepository = (FeaturesRepository) appComponent.featuresRepositoryProvider.get();
            application.syncManager = appComponent.syncManager.get();
        }
        super.onCreate();
    }
}
