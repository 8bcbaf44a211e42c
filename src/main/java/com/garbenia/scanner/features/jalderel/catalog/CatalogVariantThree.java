/*
 * Stateless catalog variant, used through its single INSTANCE.
 */
package com.garbenia.scanner.features.jalderel.catalog;

public final class CatalogVariantThree extends CatalogVariant {
    public static final CatalogVariantThree INSTANCE = new CatalogVariantThree();
}
