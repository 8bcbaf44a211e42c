/*
 * Builds one shared composable wrapper when the class loads, from ProgressIndicatorItem.INSTANCE
 * and a fixed integer key.
 */
package com.garbenia.scanner.features.count.ui.scanner;

public abstract class ScannerComposables {
    public static final androidx.compose.runtime.internal.a_2 content;

    static {
        ProgressIndicatorItem item = ProgressIndicatorItem.INSTANCE;
        content = new androidx.compose.runtime.internal.a_2(false, -524477321, item);
    }
}
