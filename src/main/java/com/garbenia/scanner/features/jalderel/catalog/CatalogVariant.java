/*
 * Empty abstract base for the three singleton catalog variant classes.
 */
package com.garbenia.scanner.features.jalderel.catalog;

public abstract class CatalogVariant {}
