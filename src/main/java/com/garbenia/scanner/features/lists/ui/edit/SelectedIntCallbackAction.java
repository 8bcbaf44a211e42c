/*
 * A no-argument action that reads the current ListInfo from a shared MutableState and passes its
 * id to a one-argument callback; the four variant branches are identical.
 */
package com.garbenia.scanner.features.lists.ui.edit;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectedIntCallbackAction implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final MutableState listState;

    public SelectedIntCallbackAction(Function1 callback, MutableState listState, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.listState = listState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The state is read when the action runs, not when it is built, so the callback
                // receives the id of the latest ListInfo. The id is an Integer and is passed
                // boxed.
                Integer id = ((ListInfo) this.listState.getValue()).id;
                this.callback.invoke(id);
                return Unit.INSTANCE;
            case 1:
                Integer id2 = ((ListInfo) this.listState.getValue()).id;
                this.callback.invoke(id2);
                return Unit.INSTANCE;
            case 2:
                Integer id3 = ((ListInfo) this.listState.getValue()).id;
                this.callback.invoke(id3);
                return Unit.INSTANCE;
            default:
                Integer id4 = ((ListInfo) this.listState.getValue()).id;
                this.callback.invoke(id4);
                return Unit.INSTANCE;
        }
    }
}
