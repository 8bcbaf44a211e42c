/*
 * A two-argument draw function in which the meaning of argument depends on the variant. Variant 0
 * expects a PersistentList and passes it with items to
 * com.datadog.android.log.internal.logger.b_2.a; any other variant expects an EditListViewModel
 * and draws items through EditListScreenKt.browseLayout.
 */
package com.garbenia.scanner.features.lists.ui.edit;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.PersistentList;

public final class ListScreenContent implements Function2 {
    public final int variant;
    public final ImmutableList items;
    public final Object argument;

    public ListScreenContent(ImmutableList items, Object argument, int changedFlags, int variant) {
        this.variant = variant;
        this.items = items;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // argument is cast only inside the chosen branch, so a wrong type shows up on the first
        // invoke rather than at construction. Branch 0 passes b_2.x(49) as the last argument, and
        // the other branch passes b_2.x(1).
        switch (i) {
            case 0:
                int x = androidx.compose.runtime.b_2.x(49);
                com.datadog.android.log.internal.logger.b_2.a(this.items, (PersistentList) this.argument, composer, x);
                return Unit.INSTANCE;
            default:
                int x2 = androidx.compose.runtime.b_2.x(1);
                EditListViewModel editListViewModel = (EditListViewModel) this.argument;
                EditListScreenKt.browseLayout(this.items, editListViewModel, composer, x2);
                return Unit.INSTANCE;
        }
    }
}
