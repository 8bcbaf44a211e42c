/*
 * Captures the arguments for one of two composables so they can be replayed later as content. Kind
 * 0 renders a two-action layout from two callbacks, and kind 1 renders a label from a text and a
 * Modifier. Each constructor fixes kind, and invoke casts the shared firstArg and secondArg slots
 * back to the types stored for that kind.
 */
package com.garbenia.scanner.features.addproduct.shared;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui2.ComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import twoaction.TwoActionKt;

public final class ActionPairContent implements Function2 {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final int flags;
    public final int changed;

    /**
     * The first two ints become flags and changed, and the third int is ignored.
     */
    public ActionPairContent(int i, int i2, int i3, Function0 function0, Function0 function02) {
        this.kind = 0;
        this.firstArg = function0;
        this.secondArg = function02;
        this.flags = i;
        this.changed = i2;
    }

    public ActionPairContent(String str, Modifier modifier, int i, int i2) {
        this.kind = 1;
        this.firstArg = str;
        this.secondArg = modifier;
        this.flags = i;
        this.changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                TwoActionKt.TwoActionContent(this.flags, this.changed, androidx.compose.runtime.b_2.x(3463), composer, (Function0) this.firstArg, (Function0) this.secondArg);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // flags is ORed with 1 before it is passed on, while changed goes through as
                // stored.
                ComponentsKt.LabelText((String) this.firstArg, (Modifier) this.secondArg, composer2, androidx.compose.runtime.b_2.x(this.flags | 1), this.changed);
                return Unit.INSTANCE;
        }
    }
}
