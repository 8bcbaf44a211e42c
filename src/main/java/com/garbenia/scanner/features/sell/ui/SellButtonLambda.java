/*
 * Draws one of three small pieces of UI through a single Function2 of (Composer, Number), which
 * returns Unit on every path. The kind fixed at construction picks what is drawn: kind 0 draws a
 * painter from ic_sell labeled with the action_save string, kind 1 calls V0_2.a, and any other
 * kind draws a painter from ic_back labeled "Back". On each call, useDarkTheme decides whether the
 * tint is read from the value behind A_2.a or from the extended colors' iconTint.
 */
package com.garbenia.scanner.features.sell.ui;

import androidx.compose.material3.A_2;
import androidx.compose.material3.V0_2;
import androidx.compose.material3.l0_2;
import androidx.compose.material3.y_2;
import androidx.compose.runtime.Composer;

import com.garbenia.scanner.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.theme.ExtendedColorsKt;

public final class SellButtonLambda implements Function2 {

    /**
     * Values 0 and 1 have their own cases, and every other value falls through to the back-icon
     * default.
     */
    public final int kind;
    public final boolean useDarkTheme;

    /**
     * The boolean comes first and the int second, which is the reverse of the field declarations.
     */
    public SellButtonLambda(boolean z, int i) {
        this.kind = i;
        this.useDarkTheme = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        long j;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The low two bits of the int argument are tested. When they equal 2 (for example,
                // a value of 2 or 6) and composer.x() is true, drawing is skipped and N() runs
                // instead. Values such as 0, 1 or 3 always draw.
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer).x()) {
                    androidx.compose.ui.graphics.painter.Painter vectorPainterResource = androidx.datastore.preferences.a_2.B(R.drawable.ic_sell, 6, composer);
                    String stringResource = com.google.common.util.concurrent.c_2.C(composer, R.string.action_save);
                    // In dark theme the tint is field a of the y_2 read through A_2.a; otherwise
                    // it is the extended-colors iconTint. Each branch brackets its read between T,
                    // called with its own constant key, and p(false).
                    if (this.useDarkTheme) {
                        Composer composerImpl = (Composer) composer;
                        composerImpl.T(139250653);
                        j = ((y_2) composerImpl.k(A_2.a)).a;
                        composerImpl.p(false);
                    } else {
                        Composer composerImpl2 = (Composer) composer;
                        composerImpl2.T(139321209);
                        j = ExtendedColorsKt.currentExtendedColors(composerImpl2).iconTint;
                        composerImpl2.p(false);
                    }
                    // Passes null as the third argument, with 0 and 4 as the trailing ints.
                    l0_2.a(vectorPainterResource, stringResource, null, j, composer, 0, 4);
                } else {
                    ((Composer) composer).N();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer2).x()) {
                    // Only the theme flag is forwarded. The other slots get null or false, with 48
                    // and 60 as the trailing ints.
                    V0_2.a(this.useDarkTheme, null, null, false, null, null, composer2, 48, 60);
                } else {
                    ((Composer) composer2).N();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer3).x()) {
                    androidx.compose.ui.graphics.painter.Painter vectorPainterResource2 = androidx.datastore.preferences.a_2.B(R.drawable.ic_back, 0, composer3);
                    long j2;
                    if (this.useDarkTheme) {
                        Composer composerImpl3 = (Composer) composer3;
                        composerImpl3.T(1813246461);
                        // Reads field f here instead of field a as in kind 0, so in dark theme the
                        // back icon and the sell icon can get different tints.
                        j2 = ((y_2) composerImpl3.k(A_2.a)).f;
                        composerImpl3.p(false);
                    } else {
                        Composer composerImpl4 = (Composer) composer3;
                        composerImpl4.T(1813342747);
                        j2 = ExtendedColorsKt.currentExtendedColors(composerImpl4).iconTint;
                        composerImpl4.p(false);
                    }
                    // The description is a fixed English literal rather than a string resource,
                    // and the int after composer is 48 here where kind 0 passes 0.
                    l0_2.a(vectorPainterResource2, "Back", null, j2, composer3, 48, 4);
                } else {
                    ((Composer) composer3).N();
                }
                return Unit.INSTANCE;
        }
    }
}
