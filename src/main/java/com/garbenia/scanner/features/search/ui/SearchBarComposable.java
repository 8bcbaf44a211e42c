/*
 * Holds every argument of one search-bar call so Compose can run it again through invoke with the
 * same values. These are the query, the results, the loading and enabled flags, the modifier and
 * the callbacks. invoke forwards them unchanged to c_2.e and adds only the composer and recomputed
 * change flags.
 */
package com.garbenia.scanner.features.search.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

public final class SearchBarComposable implements Function2 {
    public final String query;
    public final ImmutableList results;
    public final boolean loading;
    public final Modifier modifier;
    public final Function1 onQueryChange;
    public final Function1 onResultClick;
    public final boolean enabled;
    public final Function0 onClear;
    public final Function1 onItemAction;
    public final Function1 onItemSecondaryAction;
    /**
     * changed and defaults are the bit masks from the first call; defaults is passed on as is.
     */
    public final int changed;
    public final int defaults;

    public SearchBarComposable(String str, ImmutableList immutableList, boolean z, Modifier modifier, Function1 function1, Function1 function12, boolean z2, Function0 function0, Function1 function13, Function1 function14, int i, int i2) {
        this.query = str;
        this.results = immutableList;
        this.loading = z;
        this.modifier = modifier;
        this.onQueryChange = function1;
        this.onResultClick = function12;
        this.enabled = z2;
        this.onClear = function0;
        this.onItemAction = function13;
        this.onItemSecondaryAction = function14;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The second argument is only null-checked and otherwise ignored. The lowest bit is set on
        // the stored mask before x, so changed 6 becomes 7.
        int changedFlags = androidx.compose.runtime.b_2.x(this.changed | 1);
        Function1 function1 = this.onItemSecondaryAction;
        int i = this.defaults;
        com.google.common.util.concurrent.c_2.e(this.query, this.results, this.loading, this.modifier, this.onQueryChange, this.onResultClick, this.enabled, this.onClear, this.onItemAction, function1, composer, changedFlags, i);
        return Unit.INSTANCE;
    }
}
