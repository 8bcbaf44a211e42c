package com.garbenia.scanner.features.inventory.outlet;

/**
 * Abstract class with no members, usable only as a base for subclasses.
 */
public abstract class OutletRecord {}
