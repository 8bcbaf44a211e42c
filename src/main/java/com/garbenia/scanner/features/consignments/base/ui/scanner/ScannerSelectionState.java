/*
 * Mutable holder with no logic for a scan id, a selected item and a location-picker callback.
 */
package com.garbenia.scanner.features.consignments.base.ui.scanner;

import com.garbenia.scanner.features.addproduct.locations.LocationsCallbackLambda;

public final class ScannerSelectionState {
    public long scanId;
    public j5.a_2 selectedItem;
    public LocationsCallbackLambda locationPicker;
}
