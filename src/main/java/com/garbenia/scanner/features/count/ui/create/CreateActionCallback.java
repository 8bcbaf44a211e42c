/*
 * Function0 wrapper that, when invoked, calls the stored action once and returns Unit. The kind
 * tag selects one of thirty switch branches, but every branch runs the same two statements, so the
 * behaviour never depends on kind.
 */
package com.garbenia.scanner.features.count.ui.create;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CreateActionCallback implements Function0 {
    /**
     * The constructor accepts any int here, and values outside 0 to 28, including negatives, fall
     * to the default branch.
     */
    public final int kind;
    /**
     * Every call to invoke runs the action with no guard, so a null action throws
     * NullPointerException at that call rather than at construction.
     */
    public final Function0 action;

    public CreateActionCallback(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    /**
     * No branch catches exceptions, so anything the action throws reaches the caller, and Unit is
     * returned only after the action completes normally.
     */
    @Override
    public final Object invoke() {
        // Kinds 0 to 28 each have a case and every other value uses default; for example, kind 7
        // and kind 40 both run the action once and return Unit.
        switch (this.kind) {
            case 0:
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
            case 23:
                this.action.invoke();
                return Unit.INSTANCE;
            case 24:
                this.action.invoke();
                return Unit.INSTANCE;
            case 25:
                this.action.invoke();
                return Unit.INSTANCE;
            case 26:
                this.action.invoke();
                return Unit.INSTANCE;
            case 27:
                this.action.invoke();
                return Unit.INSTANCE;
            case 28:
                this.action.invoke();
                return Unit.INSTANCE;
            // Reached for kind 29 and above or below 0, with the same effect as the numbered
            // cases.
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
