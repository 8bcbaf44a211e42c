/*
 * Builds three composable lambdas once at class load and shares them as static fields. The first
 * two wrap the EmptyContent bodies and the third wraps ListSpacerItem.INSTANCE.
 */
package com.garbenia.scanner.features.fulfillments.ui.scan;

public abstract class ScanComposableSingletons {

    public static final androidx.compose.runtime.internal.ComposableLambda contentLambda1;

    public static final androidx.compose.runtime.internal.ComposableLambda contentLambda2;

    public static final androidx.compose.runtime.internal.ComposableLambda contentLambda3;

    static {

        EmptyContent emptyContent = EmptyContent.first;

        // Each wrapper is created with false, its own integer constant and its body; the three
        // constants differ.
        contentLambda1 = new androidx.compose.runtime.internal.a_2(false, -178487179, emptyContent);

        EmptyContent emptyContent2 = EmptyContent.second;

        contentLambda2 = new androidx.compose.runtime.internal.a_2(false, 1312081526, emptyContent2);

        Object spacerItem = com.garbenia.scanner.features.count.ui.ListSpacerItem.INSTANCE;

        contentLambda3 = new androidx.compose.runtime.internal.a_2(false, -850105945, spacerItem);
    }
}
