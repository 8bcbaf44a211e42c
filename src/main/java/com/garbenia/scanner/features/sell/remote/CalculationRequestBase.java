/*
 * Declares an empty abstract class with no fields, methods or behavior of its own.
 */
package com.garbenia.scanner.features.sell.remote;

public abstract class CalculationRequestBase {
}
