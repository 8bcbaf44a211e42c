/*
 * Forwards invoke to one wrapped Function0 and returns Unit.INSTANCE, discarding the action's own
 * result. The variant, which has cases 0 to 22 plus a default, picks a branch, but the branches
 * are identical, so two runners that wrap the same action behave the same whatever their variants.
 */
package com.garbenia.scanner.features.receive.ui.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ListActionRunner implements Function0 {
    // Selects which of the merged lambda bodies runs; all of them run the wrapped action.
    public final int variant;
    /**
     * The action runs once per invoke, and the runner keeps no state between calls, so each
     * repeated invoke runs it again.
     */
    public final Function0 action;

    /**
     * Arguments come as action then variant, while the fields are assigned in the opposite order.
     * Neither is checked, so a null action fails only when invoke runs.
     */
    public ListActionRunner(Function0 function0, int i) {
        this.variant = i;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        // Negative values and values above 22 land in the default branch, which does the same as
        // every listed case.
        switch (this.variant) {
            case 0:
                // Exceptions from the wrapped action propagate unchanged; Unit is returned only
                // after the action completes normally.
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                this.action.invoke();
                return Unit.INSTANCE;
            case 8:
                this.action.invoke();
                return Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return Unit.INSTANCE;
            case 11:
                this.action.invoke();
                return Unit.INSTANCE;
            case 12:
                this.action.invoke();
                return Unit.INSTANCE;
            case 13:
                this.action.invoke();
                return Unit.INSTANCE;
            case 14:
                this.action.invoke();
                return Unit.INSTANCE;
            case 15:
                this.action.invoke();
                return Unit.INSTANCE;
            case 16:
                this.action.invoke();
                return Unit.INSTANCE;
            case 17:
                this.action.invoke();
                return Unit.INSTANCE;
            case 18:
                this.action.invoke();
                return Unit.INSTANCE;
            case 19:
                this.action.invoke();
                return Unit.INSTANCE;
            case 20:
                this.action.invoke();
                return Unit.INSTANCE;
            case 21:
                this.action.invoke();
                return Unit.INSTANCE;
            case 22:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
