/*
 * Draws the body of the list edit screen, using the isSearching state to choose between a search
 * view and the browse layout. In search mode it turns the view model's searchResults into state,
 * reads the query text, builds or reuses three callbacks and passes all five to
 * EditListScreenKt.searchResults. Otherwise the items state and the view model go to
 * EditListScreenKt.browseLayout.
 */
package com.garbenia.scanner.features.lists.ui.edit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

public final class EditScreenBody implements Function2 {
    public final EditListViewModel viewModel;
    public final Function1 onQueryChange;
    public final MutableState isSearching;
    public final MutableState query;
    public final MutableState items;

    public EditScreenBody(EditListViewModel viewModel, Function1 onQueryChange, MutableState isSearching, MutableState query, MutableState items) {
        this.viewModel = viewModel;
        this.onQueryChange = onQueryChange;
        this.isSearching = isSearching;
        this.query = query;
        this.items = items;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Composer skippingComposer;
        // When the low two bits of changedArg equal 2 (for example 6 & 3 = 2) and x() on the
        // composer returns true, only N() is called and neither layout runs.
        if ((((Number) changedArg).intValue() & 3) == 2 && (skippingComposer = (Composer) composer).x()) {
            skippingComposer.N();
        } else {
            // The state is read on every invoke, so flipping isSearching switches branches on the
            // next call.
            boolean booleanValue = ((Boolean) this.isSearching.getValue()).booleanValue();
            EditListViewModel editListViewModel = this.viewModel;
            if (booleanValue) {
                Composer composerImpl = (Composer) composer;
                composerImpl.T(-1563474078);
                State resultsState = androidx.lifecycle.compose.a_2.c(editListViewModel.searchResults, composerImpl);
                String str = (String) this.query.getValue();
                SearchResults results = (SearchResults) resultsState.getValue();
                composerImpl.T(-1633490746);
                Function1 function1 = this.onQueryChange;
                // The bitwise | makes both g and i run on every pass, rather than stopping at the
                // first true result.
                boolean queryCallbackChanged = composerImpl.g(function1) | composerImpl.i(editListViewModel);
                Object rememberedQueryCallback = composerImpl.H();
                Object empty = androidx.compose.runtime.j.a;
                // A new SearchQueryCallback is built and passed to e0 only when a check reports
                // true or the object read back is androidx.compose.runtime.j.a; otherwise the
                // object read back is reused. The two blocks below follow the same steps.
                if (queryCallbackChanged || rememberedQueryCallback == empty) {
                    rememberedQueryCallback = new SearchQueryCallback(function1, editListViewModel);
                    composerImpl.e0(rememberedQueryCallback);
                }
                Function1 queryCallback = (Function1) rememberedQueryCallback;
                composerImpl.p(false);
                composerImpl.T(5004770);
                boolean callbackChanged = composerImpl.i(editListViewModel);
                Object rememberedCallback = composerImpl.H();
                if (callbackChanged || rememberedCallback == empty) {
                    rememberedCallback = new EditViewModelCallback(editListViewModel, 2);
                    composerImpl.e0(rememberedCallback);
                }
                Function1 callback = (Function1) rememberedCallback;
                composerImpl.p(false);
                composerImpl.T(5004770);
                boolean actionChanged = composerImpl.i(editListViewModel);
                Object rememberedAction = composerImpl.H();
                if (actionChanged || rememberedAction == empty) {
                    // EditScreenAction variant 3 sends a ScanRejected event for a list-sourced
                    // CompositeProduct through the view model's navigationEvents.
                    rememberedAction = new EditScreenAction(editListViewModel, 3);
                    composerImpl.e0(rememberedAction);
                }
                Function0 action = (Function0) rememberedAction;
                composerImpl.p(false);
                EditListScreenKt.searchResults(str, results, queryCallback, callback, action, composerImpl, 0);
                // Every T call in this method is closed by one p(false) before its branch ends.
                composerImpl.p(false);
            } else {
                Composer composerImpl2 = (Composer) composer;
                composerImpl2.T(-1562483256);
                EditListScreenKt.browseLayout((ImmutableList) this.items.getValue(), editListViewModel, composerImpl2, 0);
                composerImpl2.p(false);
            }
        }
        return Unit.INSTANCE;
    }
}
