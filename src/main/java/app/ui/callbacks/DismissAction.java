/*
 * Gives a no-argument callback that sets a MutableState to false and then runs the action held in
 * an ActionWithFlags.
 */
package app.ui.callbacks;

import androidx.compose.runtime.MutableState;

import app.actions.ActionWithFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    public final int classId;
    public final ActionWithFlags state;
    public final MutableState visibleState;

    public DismissAction(ActionWithFlags actionWithFlags, MutableState visibleState, int i) {
        this.classId = i;
        this.state = actionWithFlags;
        this.visibleState = visibleState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // Visibility is cleared before the action runs, so the action already sees false,
                // and the state stays false even if the action throws; both branches perform the
                // same steps, so classId does not change the result.
                this.visibleState.setValue(Boolean.FALSE);
                this.state.action.invoke();
                return Unit.INSTANCE;
            default:
                this.visibleState.setValue(Boolean.FALSE);
                this.state.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
