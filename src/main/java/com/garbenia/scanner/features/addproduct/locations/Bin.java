/*
 * Deepest location kind, at level 4 after Shelf, with its name, title and detail string resources.
 * Every Bin instance equals every other and returns the same constant hash, ignoring the
 * constructor values.
 */
package com.garbenia.scanner.features.addproduct.locations;

import com.garbenia.scanner.R;

public final class Bin extends LocationKind {
    public static final Bin instance = new Bin(4, R.string.location_bin, R.string.location_bin_title, R.string.location_bin_detail);

    public Bin(int level, int nameRes, int titleRes, int detailRes) {
        super(level, nameRes, titleRes, detailRes);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Bin)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1335854497;
    }

    @Override
    public final String toString() {
        return "Bin";
    }
}
