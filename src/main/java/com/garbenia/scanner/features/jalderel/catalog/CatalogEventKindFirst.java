/*
 * Event class with two distinct static instances, INSTANCE and SECOND_INSTANCE, which differ by
 * reference.
 */
package com.garbenia.scanner.features.jalderel.catalog;

public final class CatalogEventKindFirst extends CatalogEventKind {
    public static final CatalogEventKindFirst INSTANCE = new CatalogEventKindFirst();
    public static final CatalogEventKindFirst SECOND_INSTANCE = new CatalogEventKindFirst();
}
