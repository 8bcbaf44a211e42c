/*
 * Builds an a_2 once, at class load, wrapping the ListSpacerItem singleton with the constant
 * -853334424 and false.
 */
package com.garbenia.scanner.features.count.ui;

public abstract class CountUiComposables {
    public static final androidx.compose.runtime.internal.a_2 countContent;

    static {
        ListSpacerItem content = ListSpacerItem.INSTANCE;
        countContent = new androidx.compose.runtime.internal.a_2(false, -853334424, content);
    }
}
