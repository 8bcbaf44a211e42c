/*
 * A click action that captures a boolean and a callback at construction. Because checked is final,
 * every invoke sends the same value. For example, an instance built with checked true sends false
 * on each click until a new instance is created with fresh state.
 */
package com.mitenex.lightbox.ui.variant;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Kinds 0-2 pass the inverted value to the callback; kind 3 runs the callback only when set.
public final class VariantToggleAction implements Function0 {
    public final int kind;
    public final Function callback;
    public final boolean checked;

    /**
     * The kind is chosen by the caller; 0, 1 and 2 all take the same Function1 path.
     */
    public VariantToggleAction(Function1 callback, boolean checked, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.checked = checked;
    }

    /**
     * Fixes kind at 3, so invoke takes the Function0 branch.
     */
    public VariantToggleAction(boolean checked, Function0 callback) {
        this.kind = 3;
        this.checked = checked;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.callback).invoke(Boolean.valueOf(!this.checked));
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.callback).invoke(Boolean.valueOf(!this.checked));
                return Unit.INSTANCE;
            case 2:
                ((Function1) this.callback).invoke(Boolean.valueOf(!this.checked));
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 to 2 lands here, and the callback is cast to Function0.
                if (this.checked) {
                    ((Function0) this.callback).invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
