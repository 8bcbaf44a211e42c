/*
 * Builds two static composable wrappers once, at class initialisation, each around one
 * PlaceholderContent singleton.
 */
package com.garbenia.scanner.features.products.ui;

public abstract class ProductComposables {
    public static final androidx.compose.runtime.internal.a_2 firstContent;
    public static final androidx.compose.runtime.internal.a_2 secondContent;

    static {
        PlaceholderContent placeholderContent = PlaceholderContent.ICON_INSTANCE;
        // firstContent wraps the variant 1 drawable instance and secondContent wraps the variant 0
        // titled-bar instance.
        firstContent = new androidx.compose.runtime.internal.a_2(false, -813474057, placeholderContent);
        PlaceholderContent placeholderContent2 = PlaceholderContent.INSTANCE;
        secondContent = new androidx.compose.runtime.internal.a_2(false, -1173654134, placeholderContent2);
    }
}
