/*
 * Supplies two fixed placeholder texts as composable lambdas, selected by index. zeroLabel (index
 * 0) draws "0" through ViewDragCallback.BodyText with a modifier from o0_2.c(…, 1.0f). dashLabel
 * (index 1) draws "-" through Q1_2.b.
 */
package com.garbenia.scanner.features.inventory;

import androidx.compose.foundation.layout.o0_2;
import androidx.compose.material3.Q1_2;
import androidx.compose.runtime.Composer;

import app.ui.common.ViewDragCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import units.DestinationListHelper;

public final class PlaceholderTextLambda implements Function2 {
    public static final PlaceholderTextLambda zeroLabel = new PlaceholderTextLambda(0);
    public static final PlaceholderTextLambda dashLabel = new PlaceholderTextLambda(1);
    public final int index;

    public PlaceholderTextLambda(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any index other than 0 falls to the default branch, so it draws the dash.
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                // Skip test: the low two bits of the flags must equal 2 and x() must be true. For
                // example, flags 6 give 6 & 3 = 2, while flags 5 give 1, which always draws.
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) composer).x()) {
                    ((Composer) composer).N();
                } else {
                    ViewDragCallback.BodyText("0", 6, null, 0L, false, o0_2.c(androidx.compose.ui.o_2.a, 1.0f), composer, 196614, 28);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) composer2).x()) {
                    ((Composer) composer2).N();
                } else {
                    Q1_2.b("-", null, 0L, DestinationListHelper.e(30), null, null, null, 0L, null, new androidx.compose.ui.text.style.j(3), 0L, 0, false, 0, 0, null, null, composer2, 3078, 0, 130550);
                }
                return Unit.INSTANCE;
        }
    }
}
