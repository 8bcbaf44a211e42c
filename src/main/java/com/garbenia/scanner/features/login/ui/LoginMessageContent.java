/*
 * Composable lambda with two shared instances: kind 0 draws title text and any other kind draws
 * body text. Each branch first runs the same skip test on the composer, then passes a string from
 * c_2.C for a fixed number to the text call. PrimaryContent uses kind 0 and SecondaryContent uses
 * kind 1.
 */
package com.garbenia.scanner.features.login.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import text.AppText;

public final class LoginMessageContent implements Function2 {
    public static final LoginMessageContent PrimaryContent = new LoginMessageContent(0);
    public static final LoginMessageContent SecondaryContent = new LoginMessageContent(1);
    /**
     * Chooses the branch in invoke: 0 gives the title branch, and any other value, such as 1,
     * gives the body branch.
     */
    public final int kind;

    public LoginMessageContent(int i) {
        this.kind = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // Only when the low two bits of the flags equal 2 is x() consulted, e.g. 6 & 3
                    // = 2; with 5, 5 & 3 = 1, so the title is drawn without the check.
                    if ((((Number) obj2).intValue() & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.x()) {
                            composerImpl.N();
                            return Unit.INSTANCE;
                        }
                    }
                    // The text comes from c_2.C with the composer and a fixed number, and the
                    // other arguments are fixed for every call.
                    AppText.TitleText(com.google.common.util.concurrent.c_2.C(composer, 2131952580), 0, null, 0L, false,
                            null, composer, 0, 62);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    // Same skip test as the title branch, e.g. flags 2 can end early, while flags
                    // 3 always draws.
                    if ((((Number) obj2).intValue() & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.x()) {
                            composerImpl.N();
                            return Unit.INSTANCE;
                        }
                    }
                    // Body branch, reached for kind 1 or any other value that is not 0, with its
                    // own fixed number.
                    AppText.BodyText(com.google.common.util.concurrent.c_2.C(composer, 2131952581), false, 0L, null,
                            null, composer, 0, 30);
                    return Unit.INSTANCE;
                }
        }
    }
}
