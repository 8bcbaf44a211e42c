/*
 * Holds one MutableStateFlow, created per holder and starting at null, so collectors receive null
 * until a location is set.
 */
package com.garbenia.scanner.features.addproduct.locations;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SelectedLocationHolder {
    public final MutableStateFlow selectedLocation;

    public SelectedLocationHolder() {
        MutableStateFlow mutableStateFlowOf;
        mutableStateFlowOf = StateFlowKt.MutableStateFlow(null);
        this.selectedLocation = mutableStateFlowOf;
    }
}
