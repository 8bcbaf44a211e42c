/*
 * Comparator with two modes chosen by variant. 0 orders FilterValue items by the plain text of
 * their annotated string; any other value orders BinLocationSubLevel items by level. compareValues
 * puts null keys before non-null ones, and items of the wrong class throw ClassCastException.
 */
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
        switch (this.variant) {
            case 0:
                return ComparisonsKt.compareValues(((FilterValue) obj).getAnnotatedString().getText(), ((FilterValue) obj2).getAnnotatedString().getText());
            default:
                return ComparisonsKt.compareValues(((BinLocationSubLevel) obj).getLevel(), ((BinLocationSubLevel) obj2).getLevel());
        }
    }
}
