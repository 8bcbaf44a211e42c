/*
 * Orders LocationSublevel values by their level field using Kotlin compareValues, which ranks null
 * below any non-null level.
 */
package com.mitenex.lightbox.ui.standard;

import java.util.Comparator;

import inventory.report.LocationSublevel;

import kotlin.comparisons.ComparisonsKt;

public final class ValueComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((LocationSublevel) obj).level, ((LocationSublevel) obj2).level);
    }
}
