/*
 * Adapts a no-argument action so that each call to the wrapper runs the action once. Whatever the
 * action returns is discarded. The stored variant selects a switch branch, but every branch, the
 * default included, makes the same call, so the variant value never changes behaviour.
 */
package app.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Calls the wrapped action and returns Unit. */
public final class UnitCallbackWrapper implements Function0 {
    /**
     * Used only to pick a switch branch; no branch reads it otherwise.
     */
    public final int variant;
    public final Function0 action;

    /**
     * Nothing checks action for null, so a null action makes invoke throw NullPointerException
     * when it is called.
     */
    public UnitCallbackWrapper(Function0 action, int variant) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Cases 0 through 28 and the default each call the action once and return Unit.INSTANCE.
        // An action that returns, say, a String still yields Unit here.
        switch (variant) {
            case 0:
                action.invoke();
                return Unit.INSTANCE;
            case 1:
                action.invoke();
                return Unit.INSTANCE;
            case 2:
                action.invoke();
                return Unit.INSTANCE;
            case 3:
                action.invoke();
                return Unit.INSTANCE;
            case 4:
                action.invoke();
                return Unit.INSTANCE;
            case 5:
                action.invoke();
                return Unit.INSTANCE;
            case 6:
                action.invoke();
                return Unit.INSTANCE;
            case 7:
                action.invoke();
                return Unit.INSTANCE;
            case 8:
                action.invoke();
                return Unit.INSTANCE;
            case 9:
                action.invoke();
                return Unit.INSTANCE;
            case 10:
                action.invoke();
                return Unit.INSTANCE;
            case 11:
                action.invoke();
                return Unit.INSTANCE;
            case 12:
                action.invoke();
                return Unit.INSTANCE;
            case 13:
                action.invoke();
                return Unit.INSTANCE;
            case 14:
                action.invoke();
                return Unit.INSTANCE;
            case 15:
                action.invoke();
                return Unit.INSTANCE;
            case 16:
                action.invoke();
                return Unit.INSTANCE;
            case 17:
                action.invoke();
                return Unit.INSTANCE;
            case 18:
                action.invoke();
                return Unit.INSTANCE;
            case 19:
                action.invoke();
                return Unit.INSTANCE;
            case 20:
                action.invoke();
                return Unit.INSTANCE;
            case 21:
                action.invoke();
                return Unit.INSTANCE;
            case 22:
                action.invoke();
                return Unit.INSTANCE;
            case 23:
                action.invoke();
                return Unit.INSTANCE;
            case 24:
                action.invoke();
                return Unit.INSTANCE;
            case 25:
                action.invoke();
                return Unit.INSTANCE;
            case 26:
                action.invoke();
                return Unit.INSTANCE;
            case 27:
                action.invoke();
                return Unit.INSTANCE;
            case 28:
                action.invoke();
                return Unit.INSTANCE;
            // Values outside 0 to 28, such as 29 or -1, land here with the same effect.
            default:
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
