/*
 * Composable lambda that captures the main screen's arguments at construction. When Compose
 * invokes it with a composer, it renders MainScreenHost.MainScreen with exactly those values.
 */
package com.garbenia.scanner;

import androidx.compose.runtime.Composer;

import com.garbenia.scanner.features.login.data.local.LoginLocalError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.navigation.Destinations;

public final class ComposeWrapper implements Function2 {
    public final boolean enabled;
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;
    public final LoginLocalError loginError;
    public final boolean secondaryEnabled;
    public final Destinations destination;

    public ComposeWrapper(boolean enabled, Function0 onPrimaryAction, Function0 onSecondaryAction, LoginLocalError loginError, boolean secondaryEnabled, Destinations destination, int changed) {
        this.enabled = enabled;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.loginError = loginError;
        this.secondaryEnabled = secondaryEnabled;
        this.destination = destination;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The six captured fields go through in constructor order, followed by the composer and
        // b_2.x(1). The changed value above is only unboxed, and a non-Integer throws
        // ClassCastException.
        MainScreenHost.MainScreen(this.enabled, this.onPrimaryAction, this.onSecondaryAction, this.loginError, this.secondaryEnabled, this.destination, composer, androidx.compose.runtime.b_2.x(1));
        return Unit.INSTANCE;
    }
}
