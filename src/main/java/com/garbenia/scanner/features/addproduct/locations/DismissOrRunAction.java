/*
 * Click handler that either records a dismissal or runs the wrapped action. When enabledState
 * holds true, it sets dismissedState to true and does not call onClick. Otherwise it calls onClick
 * and leaves dismissedState unchanged. Both variant branches run identical code, so variant does
 * not change behavior. enabledState must hold a Boolean, because a null value fails when unboxed.
 */
package com.garbenia.scanner.features.addproduct.locations;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissOrRunAction implements Function0 {
    public final int variant;
    public final Function0 onClick;
    public final MutableState enabledState;
    public final MutableState dismissedState;

    public DismissOrRunAction(Function0 onClick, MutableState enabledState, MutableState dismissedState, int variant) {
        this.variant = variant;
        this.onClick = onClick;
        this.enabledState = enabledState;
        this.dismissedState = dismissedState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                if (((Boolean) this.enabledState.getValue()).booleanValue()) {
                    this.dismissedState.setValue(Boolean.TRUE);
                } else {
                    this.onClick.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (((Boolean) this.enabledState.getValue()).booleanValue()) {
                    this.dismissedState.setValue(Boolean.TRUE);
                } else {
                    this.onClick.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
