/*
 * Runs when an activity's context becomes available and, depending on the int given at
 * construction, either fills a Hilt activity's injected fields from the application component or
 * sets up its AppCompat delegate. For the two injecting kinds, the activity's generatedComponent
 * is cast to ActivityComponentImpl, and each field comes from a provider on the singleton
 * AppComponent it holds. The cast in each branch requires the activity to be of the matching
 * class, or ClassCastException is thrown when the listener fires.
 */
package com.garbenia.scanner;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.analytics.FirebaseAnalytics;
import app.analytics.AnalyticsLogger;
import com.mitenex.lightbox.LightboxDependencies;
import com.garbenia.scanner.core.hardware.scanner.HardwareScannerManager;
import com.garbenia.scanner.features.account.data.AccountRepository;

import dagger.hilt.internal.UnsafeCasts;

import com.garbenia.scanner.features.login.data.local.LoginSessionManager;

// Kinds 0 and 1 inject the Hilt fields once; any other kind restores the AppCompat delegate state.
public final class ActivityInjectionListener implements OnContextAvailableListener {
    /**
     * Selects the branch: 0 expects a LightboxActivity, and 1 expects a MainActivity.
     */
    public final int $injecting$int;
    public final ComponentActivity activity;

    public ActivityInjectionListener(ComponentActivity activity, int kind) {
        this.$injecting$int = kind;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.$injecting$int) {
            case 0: {
                HiltLightboxActivityBase hiltActivity = (LightboxActivity) this.activity;
                // The flag is set before any provider is called, so a repeated callback on the
                // same activity does not inject again.
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    LightboxActivityEntryPoint entryPoint = (LightboxActivityEntryPoint) hiltActivity.generatedComponent();
                    LightboxActivity lightboxActivity = (LightboxActivity) UnsafeCasts.unsafeCast(hiltActivity);
                    // Reaching the AppComponent requires the generated component to be an
                    // ActivityComponentImpl. The casts on provider results assume the types those
                    // providers supply.
                    AppComponent appComponent = ((ActivityComponentImpl) entryPoint).singletonComponentImpl;
                    lightboxActivity.lightboxHelper = appComponent.lightboxDependencies.get();
                    lightboxActivity.analyticsClient = appComponent.analyticsLogger.get();
                    lightboxActivity.scannerManager = (HardwareScannerManager) appComponent.hardwareScannerManagerProvider.get();
                    AccountRepository accountRepository = (AccountRepository) appComponent.accountRepositoryProvider.get();
                }
                return;
            }
            case 1: {
                HiltMainActivityBase hiltActivity = (MainActivity) this.activity;
                // This is the same once-only guard as kind 0, kept on the MainActivity's own flag.
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    MainActivityEntryPoint entryPoint = (MainActivityEntryPoint) hiltActivity.generatedComponent();
                    MainActivity mainActivity = (MainActivity) UnsafeCasts.unsafeCast(hiltActivity);
                    AppComponent appComponent = ((ActivityComponentImpl) entryPoint).singletonComponentImpl;
                    mainActivity.loginDataSource = (LoginSessionManager) appComponent.loginDataSourceProvider.get();
                    FirebaseAnalytics analytics = (FirebaseAnalytics) appComponent.firebaseAnalyticsProvider.get();
                }
                return;
            }
            default: {
                // Any other kind requires an AppCompatActivity; a different type throws
                // ClassCastException.
                AppCompatActivity compatActivity = (AppCompatActivity) this.activity;
                // installViewFactory hooks the activity's LayoutInflater, so it runs before the
                // delegate's onCreate and before any layout is inflated.
                AppCompatDelegate delegate = compatActivity.getDelegate();
                delegate.installViewFactory();
                // consumeRestoredStateForKey returns null on a fresh start and removes the bundle
                // once it is read, so the delegate receives the saved state at most once.
                delegate.onCreate(compatActivity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
                return;
            }
        }
    }
}
