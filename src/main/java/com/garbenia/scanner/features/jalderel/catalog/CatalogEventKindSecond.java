/*
 * Event class with two distinct static instances, INSTANCE and SECOND_INSTANCE, which differ by
 * reference.
 */
package com.garbenia.scanner.features.jalderel.catalog;

public final class CatalogEventKindSecond extends CatalogEventKind {
    public static final CatalogEventKindSecond INSTANCE = new CatalogEventKindSecond();
    public static final CatalogEventKindSecond SECOND_INSTANCE = new CatalogEventKindSecond();
}
