package com.garbenia.scanner.features.consignments.base.ui.items;

public abstract class ReceivedLabelLambdaCache {
    /**
     * Built once at class load around StatusIconContent.instance and shared by all readers.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda cachedLabel;

    static {
        StatusIconContent statusIconContent = StatusIconContent.instance;
        cachedLabel = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2023795396, false, statusIconContent);
    }
}
