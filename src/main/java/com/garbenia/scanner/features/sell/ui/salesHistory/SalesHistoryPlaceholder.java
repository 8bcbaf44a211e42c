package com.garbenia.scanner.features.sell.ui.salesHistory;

/**
 * Empty abstract class with no members, usable only through a subclass.
 */
public abstract class SalesHistoryPlaceholder {
}
