/*
 * Stateless catalog variant, used through its single INSTANCE.
 */
package com.garbenia.scanner.features.jalderel.catalog;

public final class CatalogVariantOne extends CatalogVariant {
    public static final CatalogVariantOne INSTANCE = new CatalogVariantOne();
}
