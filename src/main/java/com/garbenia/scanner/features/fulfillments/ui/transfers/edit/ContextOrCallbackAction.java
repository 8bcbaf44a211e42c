/*
 * Runs one of two actions chosen by kind. Kind 0 treats target as a Function0, invokes it and
 * returns Unit. Any other kind casts target to Context and returns what SharedUiUtils.fromContext
 * gives.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.edit;

import android.content.Context;

import app.input.SharedUiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextOrCallbackAction implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * Target must match kind, a Function0 for 0 and a Context otherwise, or invoke throws
     * ClassCastException.
     */
    public ContextOrCallbackAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    ((Function0) target).invoke();
                    return Unit.INSTANCE;
                }
            default:
                return SharedUiUtils.fromContext((Context) target);
        }
    }
}
