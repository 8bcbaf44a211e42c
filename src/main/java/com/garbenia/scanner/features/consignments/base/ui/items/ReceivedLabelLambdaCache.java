/*
 * Builds one composable lambda wrapper around the shared StatusIconContent instance when the class
 * initializes. Every caller then reuses that same object rather than allocating a new one.
 */
package com.garbenia.scanner.features.consignments.base.ui.items;

public abstract class ReceivedLabelLambdaCache {
    public static final androidx.compose.runtime.internal.a_2 cachedLabel;

    static {
        StatusIconContent statusIconContent = StatusIconContent.instance;
        cachedLabel = new androidx.compose.runtime.internal.a_2(false, -2023795396, statusIconContent);
    }
}
