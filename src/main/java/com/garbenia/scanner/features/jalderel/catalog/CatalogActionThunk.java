/*
 * A no-argument action whose kind chooses between running a wrapped callback and appending a blank
 * custom SKU row to the view model's skuRows list. The new row's position is one more than the
 * highest position already in the list, so it exceeds every existing position.
 */
package com.garbenia.scanner.features.jalderel.catalog;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import skucode.SkuCode;
import com.garbenia.scanner.features.addproduct.ui.model.SkuCodeType;

public final class CatalogActionThunk implements Function0 {
    public final Object arg1;
    public final int kind;

    public CatalogActionThunk(Object obj, int i) {
        this.kind = i;
        this.arg1 = obj;
    }

    @Override
    public final Object invoke() {
        int iNext;
        switch (this.kind) {
            // For this kind arg1 must be a Function0; for every other kind it must be a
            // JaldeRelImportViewModel.
            case 0:
                ((Function0) this.arg1).invoke();
                break;
            default:
                JaldeRelImportViewModel jaldeRelImportViewModel = (JaldeRelImportViewModel) this.arg1;
                SnapshotStateList skuRows = jaldeRelImportViewModel.skuRows;
                // Linear scan for the maximum position. Every row must report a non-null position,
                // because compareTo is called on, and with, each value.
                ListIterator it = skuRows.listIterator();
                // Highest position among the existing rows, or null when there are none
                Integer maxPosition;
                if (!it.hasNext()) {
                    maxPosition = null;
                } else {
                    maxPosition = ((SkuCode) it.next()).getPosition();
                    while (it.hasNext()) {
                        Integer position = ((SkuCode) it.next()).getPosition();
                        if (maxPosition.compareTo(position) < 0) {
                            maxPosition = position;
                        }
                    }
                }
                // An empty list yields -1, so the first row gets position 0; with existing
                // positions 0, 3 and 1, the new row gets 4.
                if (maxPosition == null) {
                    iNext = -1;
                } else {
                    iNext = maxPosition.intValue();
                }
                // Only the position argument depends on the existing rows; the other constructor
                // arguments are fixed values.
                skuRows.add(new SkuCode(null, iNext + 1, false, SkuCodeType.CUSTOM, "", null, false));
                break;
        }
        return Unit.INSTANCE;
    }
}
