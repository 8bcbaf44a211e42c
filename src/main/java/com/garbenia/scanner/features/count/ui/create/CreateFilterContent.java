/*
 * Composable lambda for the create screen's filter UI. It stores the arguments of one of two
 * CreateConsignmentFilterComposables calls and replays them when invoked. The constructor used
 * fixes kind, and invoke casts first and second back to the types that constructor stored.
 */
package com.garbenia.scanner.features.count.ui.create;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CreateFilterContent implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final CreateConsignmentViewModel state;
    public final Function0 onClick;

    /**
     * Kind 0 stores onDone in first and onChange in second, the reverse of their parameter order;
     * flags is not stored.
     */
    public CreateFilterContent(CreateConsignmentViewModel state, Function0 onClick, Function1 onChange, Function0 onDone, int flags) {
        this.kind = 0;
        this.state = state;
        this.onClick = onClick;
        this.second = onChange;
        this.first = onDone;
    }

    /**
     * Kind 1 stores the form state in first and the modifier in second, which matches FilterForm's
     * argument order.
     */
    public CreateFilterContent(CreateConsignmentFormState formState, Modifier modifier, CreateConsignmentViewModel state, Function0 onClick, int flags) {
        this.kind = 1;
        this.first = formState;
        this.second = modifier;
        this.state = state;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed = androidx.compose.runtime.b_2.x(1);
                Function1 onChange = (Function1) this.second;
                Function0 onDone = (Function0) this.first;
                CreateConsignmentFilterComposables.FilterSection(this.state, this.onClick, onChange, onDone, composer, changed);
                return Unit.INSTANCE;
            // Any kind other than 0 lands here, and only the second constructor sets such a kind,
            // so the casts of first and second match what it stored.
            default:
                Composer composer1 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed1 = androidx.compose.runtime.b_2.x(1);
                CreateConsignmentViewModel state = this.state;
                Function0 onClick = this.onClick;
                CreateConsignmentFilterComposables.FilterForm((CreateConsignmentFormState) this.first, (Modifier) this.second, state, onClick, composer1, changed1);
                return Unit.INSTANCE;
        }
    }
}
