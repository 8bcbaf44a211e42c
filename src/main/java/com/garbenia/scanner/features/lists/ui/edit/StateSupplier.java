package com.garbenia.scanner.features.lists.ui.edit;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;

import app.search.result.SearchResultState;

public final class StateSupplier implements Function0 {
    public final int variant;
    public final Object source;

    public StateSupplier(Object source, int variant) {
        this.variant = variant;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variant 0 needs a MutableState holding an Integer. Any other variant needs a Flow array and
        // returns a SearchResultState array of the same length with all elements null. An empty
        // array gives length 0.
        switch (this.variant) {
            case 0:
                return (Integer) ((MutableState) this.source).getValue();
            default:
                return new SearchResultState[((Flow[]) this.source).length];
        }
    }
}
