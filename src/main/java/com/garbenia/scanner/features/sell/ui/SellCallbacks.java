/*
 * Empty interface; SellScreenLambda stores an instance as listener and hands it to SellScaffold.
 */
package com.garbenia.scanner.features.sell.ui;

public interface SellCallbacks {
}
