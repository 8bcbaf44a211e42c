/*
 * Adapts an ActivityCloseAction to a no-argument Kotlin function: invoke runs the callback once
 * and returns Unit. Both switch branches do the same thing, so the stored variant does not change
 * the outcome.
 */
package app.navigation;

import com.garbenia.scanner.ActivityCloseAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeCallback implements Function0 {
    public final int variant;
    public final ActivityCloseAction $callback;

    public InvokeCallback(ActivityCloseAction activityCloseAction, int i) {
        this.variant = i;
        this.$callback = activityCloseAction;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.$callback.invoke();
                return Unit.INSTANCE;
            default:
                this.$callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
