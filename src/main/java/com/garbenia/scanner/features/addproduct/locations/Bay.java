/*
 * Location kind at level 2, between Aisle and Shelf, carrying its name, title and detail string
 * resources. Any two Bay objects are equal and share one fixed hash, whatever values they were
 * built with.
 */
package com.garbenia.scanner.features.addproduct.locations;

import com.garbenia.scanner.R;

public final class Bay extends LocationKind {
    public static final Bay instance = new Bay(2, R.string.location_bay, R.string.location_bay_title, R.string.location_bay_detail);

    public Bay(int level, int nameRes, int titleRes, int detailRes) {
        super(level, nameRes, titleRes, detailRes);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Bay)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1335854734;
    }

    @Override
    public final String toString() {
        return "Bay";
    }
}
