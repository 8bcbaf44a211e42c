/*
 * Creates two static a_2 instances at class load around the LoginMessageContent singletons. The
 * pairing is crossed: loginButtonContent wraps SecondaryContent, which draws body text, and
 * loginFooterContent wraps PrimaryContent, which draws title text.
 */
package com.garbenia.scanner.features.login.ui;

public abstract class LoginComposables {
    public static final androidx.compose.runtime.internal.a_2 loginButtonContent;
    public static final androidx.compose.runtime.internal.a_2 loginFooterContent;

    static {
        LoginMessageContent loginMessageContent = LoginMessageContent.SecondaryContent;
        loginButtonContent = new androidx.compose.runtime.internal.a_2(false, 36727438, loginMessageContent);
        LoginMessageContent loginMessageContent2 = LoginMessageContent.PrimaryContent;
        loginFooterContent = new androidx.compose.runtime.internal.a_2(false, -857207473, loginMessageContent2);
    }
}
