/*
 * Empty abstract subtype of CatalogEvent that both singleton event classes extend.
 */
package com.garbenia.scanner.features.jalderel.catalog;

public abstract class CatalogEventKind extends CatalogEvent {}
