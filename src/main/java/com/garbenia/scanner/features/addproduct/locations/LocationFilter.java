/*
 * Empty abstract type taken as the filterSpec argument of LocationScreenContent.
 */
package com.garbenia.scanner.features.addproduct.locations;

public abstract class LocationFilter {
}
