/*
 * Captures a text, a label, an extra value and a click callback so that Compose can run one of
 * three composables again: c_2.g for classId 0, c_2.e for classId 1, and
 * CommonComposables.ExitDialog otherwise. extra holds a String for the first two and a Context for
 * the dialog, so each branch casts it differently before forwarding the callback.
 */
package com.garbenia.scanner.core.shared.ui.compose;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.common2.CommonComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextActionLambda implements Function2 {
    public final int classId;
    public final String text;
    // Holds a String for classId 0 and 1, and a Context for classId 2.
    public final Object extra;
    public final String label;
    public final Function0 onClick;

    /**
     * Fixes classId 2, the ExitDialog branch, and stores the Context in extra; here the Context
     * comes before the label.
     */
    public TextActionLambda(String text, Context context, String label, Function0 onClick, int changed) {
        this.classId = 2;
        this.text = text;
        this.extra = context;
        this.label = label;
        this.onClick = onClick;
    }

    /**
     * The caller passes classId 0 or 1, with the label before extra, unlike the Context
     * constructor. Any other id reaches the ExitDialog branch, whose Context cast throws
     * ClassCastException on a non-null String.
     */
    public TextActionLambda(String text, String label, String extra, Function0 onClick, int changed, int classId) {
        this.classId = classId;
        this.text = text;
        this.label = label;
        this.extra = extra;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Each branch passes the constant 1 to updateChangedFlags and then discards obj2's
                // int value.
                int xUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                String str = (String) this.extra;
                Function0 function0 = this.onClick;
                // The arguments are text, label, extra and callback, in that order, followed by
                // composer and flags.
                org.slf4j.helpers.c_2.g(this.text, this.label, str, function0, composer, xUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int xUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                String str2 = (String) this.extra;
                Function0 function02 = this.onClick;
                // Same arguments and order as classId 0; only the target differs.
                org.slf4j.helpers.c_2.e(this.text, this.label, str2, function02, composer2, xUpdateChangedFlags2);
                return Unit.INSTANCE;
            // Reached for classId 2 and any unexpected id; the label is passed third, after the
            // Context cast from extra.
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int xUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(1);
                String str3 = this.label;
                Function0 function03 = this.onClick;
                CommonComposables.ExitDialog(this.text, (Context) this.extra, str3, function03, composer3, xUpdateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
