package com.garbenia.scanner.features.inventory.variant;

/**
 * Abstract class with no members; it exists only to be extended.
 */
public abstract class VariantRecord {}
