/*
 * Stateless catalog variant, used through its single INSTANCE.
 */
package com.garbenia.scanner.features.jalderel.catalog;

public final class CatalogVariantTwo extends CatalogVariant {
    public static final CatalogVariantTwo INSTANCE = new CatalogVariantTwo();
}
