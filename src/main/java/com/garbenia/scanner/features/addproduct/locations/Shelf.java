/*
 * Location kind at level 3, after Bay and before Bin, with its name, title and detail string
 * resources. equals accepts any Shelf, and hashCode is one constant. As a result, the values
 * passed to the constructor never affect equality.
 */
package com.garbenia.scanner.features.addproduct.locations;

import com.garbenia.scanner.R;

public final class Shelf extends LocationKind {
    public static final Shelf instance = new Shelf(3, R.string.location_shelf, R.string.location_shelf_title, R.string.location_shelf_detail);

    public Shelf(int level, int nameRes, int titleRes, int detailRes) {
        super(level, nameRes, titleRes, detailRes);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Shelf)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 454714754;
    }

    @Override
    public final String toString() {
        return "Shelf";
    }
}
