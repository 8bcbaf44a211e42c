/*
 * Orders Register objects by their outlet's name using compareValues, which ranks a null name
 * before any non-null name and otherwise uses String ordering.
 */
package com.garbenia.scanner.features.sell.ui.registerSelection;

import com.garbenia.scanner.features.sell.domain.Register;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class RegisterSortComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((Register) obj).getOutlet().getName(), ((Register) obj2).getOutlet().getName());
    }
}
