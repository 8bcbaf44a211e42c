/*
 * Two-argument function taking a Composer and an Integer. It stores twelve callbacks and screen
 * objects and, when invoked, forwards them all in constructor order to a single rendering
 * function, followed by the Composer and a computed value. Invoking it only passes the fields
 * through, so the callbacks run when that function calls them, not here. Each invocation returns
 * Unit.
 */
package com.garbenia.scanner.features.addproduct.locations;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LocationScreenContent implements Function2 {
    public final Function0 onBack;
    public final Function2 onSearch;
    public final Function1 topBar;
    public final Function2 content;
    public final LocationScreenSpec screenSpec;
    public final LocationPlaceholder locationFilter;
    public final Function0 onSave;
    public final LocationFilter filterSpec;
    public final Function0 onCancel;
    public final Function0 onRetry;
    public final Function1 onItemChanged;
    public final Function2 footer;

    public LocationScreenContent(Function0 onBack, Function2 onSearch, Function1 topBar, Function2 content, LocationScreenSpec screenSpec, LocationPlaceholder locationFilter, Function0 onSave, LocationFilter filterSpec, Function0 onCancel, Function0 onRetry, Function1 onItemChanged, Function2 footer, int flags) {
        this.onBack = onBack;
        this.onSearch = onSearch;
        this.topBar = topBar;
        this.content = content;
        this.screenSpec = screenSpec;
        this.locationFilter = locationFilter;
        this.onSave = onSave;
        this.filterSpec = filterSpec;
        this.onCancel = onCancel;
        this.onRetry = onRetry;
        this.onItemChanged = onItemChanged;
        this.footer = footer;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The last value forwarded comes from a call with the constant 1, not from the incoming
        // Integer.
        int changedFlags = androidx.compose.runtime.b_2.x(1);
        androidx.datastore.preferences.a_2.f(this.onBack, this.onSearch, this.topBar, this.content, this.screenSpec, this.locationFilter, this.onSave, this.filterSpec, this.onCancel, this.onRetry, this.onItemChanged, this.footer, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
