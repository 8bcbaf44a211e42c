package com.garbenia.scanner.features.sell.ui.sellRoot;

/**
 * Abstract and empty: it cannot be instantiated and adds no behaviour.
 */
public abstract class SellRootPlaceholder {
}
