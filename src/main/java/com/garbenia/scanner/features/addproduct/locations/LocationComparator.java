package com.garbenia.scanner.features.addproduct.locations;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class LocationComparator implements Comparator {
    public final int variant;

    public LocationComparator(int variant) {
        this.variant = variant;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Variant 0 orders FilterValue by text, any other by level; compareValues puts nulls
        // first.
        switch (this.variant) {
            case 0:
                return ComparisonsKt.compareValues(((FilterValue) obj).annotatedString.value, ((FilterValue) obj2).annotatedString.value);
            default:
                return ComparisonsKt.compareValues(((BinLocationSubLevel) obj).level, ((BinLocationSubLevel) obj2).level);
        }
    }
}
