/*
 * Keeps the catalog item list so that invoke can call CatalogScreenKt.CatalogList again with
 * whatever Composer it is given. The flags are recomputed from the constant 1 on every call rather
 * than stored, and the Integer argument must be non-null because it is unboxed.
 */
package com.garbenia.scanner.features.jalderel.catalog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

/**
 * Recomposition lambda for the catalog list.
 */
public final class CatalogListLambda implements Function2 {
    public final ImmutableList arg1;

    public CatalogListLambda(ImmutableList immutableList, int i) {
        this.arg1 = immutableList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        ImmutableList items = this.arg1;
        CatalogScreenKt.CatalogList(items, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
