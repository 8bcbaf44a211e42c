package com.garbenia.scanner.features.sell.ui.sellRoot;

/**
 * Where the sell tab's root leads: the sell screen (a sale exists or was just started) or the
 * register selection (no register selected yet).
 */
public abstract class SellRootPlaceholder {
   public static final SellRootPlaceholder BottomNavDefaults = new SellRootPlaceholder() { };
   public static final SellRootPlaceholder BarcodeNotFound = new SellRootPlaceholder() { };
}
