/*
 * Composable lambda that replays one of six create-screen composables from
 * CreateConsignmentComposables or CreateConsignmentFilterComposables, chosen by kind, with the two
 * stored objects as its leading arguments. The first constructor always builds kind 1. The second
 * takes kind from the caller, who must store objects of the types that kind's branch casts to, or
 * invoke throws ClassCastException.
 */
package com.garbenia.scanner.features.count.ui.create;

import androidx.compose.runtime.Composer;

import com.garbenia.scanner.core.shared.util.SpinnerInput;
import com.garbenia.scanner.core.shared.util.StringInput;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

public final class CreateScreenLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public CreateScreenLambda(CreateConsignmentViewModel viewModel, Function0 onAction, int flags) {
        this.kind = 1;
        this.first = viewModel;
        this.second = onAction;
    }

    /**
     * The parameters come in second-then-first order, so secondArg lands in second and firstArg in
     * first; flags is not stored.
     */
    public CreateScreenLambda(Object secondArg, Object firstArg, int flags, int kind) {
        this.kind = kind;
        this.second = secondArg;
        this.first = firstArg;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The stored types for each kind are as follows: 0 has a list in second and a view model
        // in first, 1 a view model in first and an action in second, 3 a spinner input and its
        // Function1, 4 a string input and its Function1, and 5 or any other value a filter item
        // and a click action.
        switch (kind) {
            case 0:
                int changed = androidx.compose.runtime.b_2.x(1);
                ImmutableList items = (ImmutableList) this.second;
                CreateConsignmentViewModel viewModel = (CreateConsignmentViewModel) this.first;
                CreateConsignmentComposables.FilterItemsList(items, viewModel, composer, changed);
                return Unit.INSTANCE;
            case 1:
                int changed1 = androidx.compose.runtime.b_2.x(1);
                CreateConsignmentViewModel viewModel1 = (CreateConsignmentViewModel) this.first;
                Function0 onAction = (Function0) this.second;
                CreateConsignmentComposables.CreateConsignmentScreen(viewModel1, onAction, composer, changed1);
                return Unit.INSTANCE;
            case 2:
                // Only this branch uses 55 instead of 1 as the base of changed.
                int changed2 = androidx.compose.runtime.b_2.x(55);
                // second is passed as the first action argument and first as the second, so the
                // primary action must be stored as secondArg.
                Function0 primaryAction = (Function0) this.second;
                Function0 secondaryAction = (Function0) this.first;
                CreateConsignmentComposables.ActionButtons(primaryAction, secondaryAction, composer, changed2);
                return Unit.INSTANCE;
            case 3:
                int changed3 = androidx.compose.runtime.b_2.x(1);
                SpinnerInput spinnerInput = (SpinnerInput) this.second;
                Function1 onSpinnerChange = (Function1) this.first;
                CreateConsignmentFilterComposables.SpinnerField(spinnerInput, onSpinnerChange, composer, changed3);
                return Unit.INSTANCE;
            case 4:
                int changed4 = androidx.compose.runtime.b_2.x(1);
                StringInput stringInput = (StringInput) this.second;
                Function1 onTextChange = (Function1) this.first;
                CreateConsignmentFilterComposables.StringField(stringInput, onTextChange, composer, changed4);
                return Unit.INSTANCE;
            default:
                int changed5 = androidx.compose.runtime.b_2.x(1);
                CreateConsignmentFilterItem filterItem = (CreateConsignmentFilterItem) this.second;
                Function0 onItemClick = (Function0) this.first;
                CreateConsignmentFilterComposables.FilterItemRow(filterItem, onItemClick, composer, changed5);
                return Unit.INSTANCE;
        }
    }
}
