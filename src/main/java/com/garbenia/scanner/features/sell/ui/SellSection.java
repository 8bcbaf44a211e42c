/*
 * Abstract class with no fields or methods, so it only adds a type that subclasses share.
 */
package com.garbenia.scanner.features.sell.ui;

public abstract class SellSection {
}
