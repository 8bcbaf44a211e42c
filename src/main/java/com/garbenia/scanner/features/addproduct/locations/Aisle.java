/*
 * Location kind at level 1, with name, title and detail string resources. Levels run Aisle 1, Bay
 * 2, Shelf 3, Bin 4. Equality goes by class alone with one constant hash, so level and resources
 * play no part in equals.
 */
package com.garbenia.scanner.features.addproduct.locations;

import com.garbenia.scanner.R;

public final class Aisle extends LocationKind {
    public static final Aisle instance = new Aisle(1, R.string.location_aisle, R.string.location_aisle_title, R.string.location_aisle_detail);

    public Aisle(int level, int nameRes, int titleRes, int detailRes) {
        super(level, nameRes, titleRes, detailRes);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Aisle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 438134620;
    }

    @Override
    public final String toString() {
        return "Aisle";
    }
}
