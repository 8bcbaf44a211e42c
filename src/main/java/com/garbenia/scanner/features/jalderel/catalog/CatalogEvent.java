/*
 * Empty abstract root of the catalog event types; CatalogEventKind extends it.
 */
package com.garbenia.scanner.features.jalderel.catalog;

public abstract class CatalogEvent {}
