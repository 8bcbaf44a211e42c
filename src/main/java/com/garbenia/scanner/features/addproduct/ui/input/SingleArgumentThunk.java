/*
 * Turns a Function1 and one captured value into a no-argument callback: invoke passes arg2 to arg1
 * and returns Unit. kind only chooses the type that arg2 is cast to: Uri, ConsignmentSummary,
 * LocalCountLineItem, or ReceiveProductFragment for any other kind. A non-null value of a
 * different type makes invoke throw ClassCastException.
 */
package com.garbenia.scanner.features.addproduct.ui.input;

import android.net.Uri;

import consignment.ConsignmentSummary;

import app.inventory.ReceiveProductFragment;

import com.garbenia.scanner.features.receive.ui.LocalCountLineItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Invokes a one-argument callback with a captured argument.
 */
public final class SingleArgumentThunk implements Function0 {
    public final Function1 arg1;
    public final Object arg2;
    /**
     * Taken from the constructor's int; it changes only the cast, never which callback runs.
     */
    public final int kind;

    public SingleArgumentThunk(Function1 function1, Object obj, int i) {
        this.kind = i;
        this.arg1 = function1;
        this.arg2 = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.arg1.invoke((Uri) this.arg2);
                break;
            case 1:
                this.arg1.invoke((ConsignmentSummary) this.arg2);
                break;
            case 2:
                this.arg1.invoke((LocalCountLineItem) this.arg2);
                break;
            default:
                this.arg1.invoke((ReceiveProductFragment) this.arg2);
                break;
        }
        return Unit.INSTANCE;
    }
}
