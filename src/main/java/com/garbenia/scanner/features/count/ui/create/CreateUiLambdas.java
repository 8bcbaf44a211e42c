/*
 * Builds an a_2 once, at class load, wrapping the CreateTopBarContent singleton with the constant
 * 779461629 and false.
 */
package com.garbenia.scanner.features.count.ui.create;

public abstract class CreateUiLambdas {
    public static final androidx.compose.runtime.internal.a_2 createContent;

    static {
        CreateTopBarContent topBar = CreateTopBarContent.INSTANCE;
        createContent = new androidx.compose.runtime.internal.a_2(false, 779461629, topBar);
    }
}
