/*
 * Declares an empty final class that has no declared fields or methods.
 */
package com.garbenia.scanner.core.di;

public final class DiMarker {}
