/*
 * Composable lambda that draws one of three controls from a stored action and enabled flag. Kind 0
 * calls LoginDialogs.ErrorDialog, kind 1 calls SellComponentsKt.SaleActionButton, and any other
 * kind calls RegisterSelectionScreenKt.DoneButton. No branch runs a skip check of its own; the
 * composer, action and flag are handed on directly.
 */
package com.garbenia.scanner.features.login.ui;

import androidx.compose.runtime.Composer;

import com.garbenia.scanner.features.sell.ui.SellComponentsKt;
import com.garbenia.scanner.features.sell.ui.registerSelection.RegisterSelectionScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoginSectionContent implements Function2 {
    public final int kind;
    public final Function0 action;
    public final boolean enabled;

    /**
     * This constructor sets kind to 2, so invoke takes the default DoneButton branch.
     */
    public LoginSectionContent(boolean z, int i, Function0 function0) {
        this.kind = 2;
        this.action = function0;
        this.enabled = z;
    }

    /**
     * Here kind comes from the last argument, e.g. 0 selects ErrorDialog and 1 selects
     * SaleActionButton.
     */
    public LoginSectionContent(boolean z, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.enabled = z;
        this.action = function0;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Each branch passes the composer first after b_2.x, then the action, then the
                // flag, in the same order for all three callees.
                LoginDialogs.ErrorDialog(androidx.compose.runtime.b_2.x(49), composer, this.action, this.enabled);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                SellComponentsKt.SaleActionButton(androidx.compose.runtime.b_2.x(1), composer2, this.action, this.enabled);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int x = androidx.compose.runtime.b_2.x(1);
                boolean z = this.enabled;
                RegisterSelectionScreenKt.DoneButton(x, composer3, this.action, z);
                return Unit.INSTANCE;
        }
    }
}
