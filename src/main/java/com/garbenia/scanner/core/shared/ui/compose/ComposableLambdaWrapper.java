/*
 * Stores the arguments of one of four composables (CountStepper, SelectedCustomer, TitledDialog or
 * InlineTextField) so that Compose can run it again later with a Composer. Each constructor is
 * picked by its parameter types, fixes classId and spreads its values over four untyped arg slots.
 * invoke casts those slots back for that classId and forwards them in the callee's order, together
 * with the stored changed flags. Because the slot layout differs per classId, a constructor and
 * its invoke branch must be edited together.
 */
package com.garbenia.scanner.core.shared.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.garbenia.scanner.features.customer.data.model.Customer;
import com.garbenia.scanner.features.sell.ui.components.SelectedCustomerKt;

import app.ui2.ComponentsKt;
import app.ui2.DialogComponents;

import dialog.DialogOptions;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// One composable lambda class shared by several call sites; classId selects which composable is invoked.
public final class ComposableLambdaWrapper implements Function2 {
    /**
     * 0 is CountStepper, 1 SelectedCustomer, 2 TitledDialog and 3 InlineTextField; only the
     * constructors set it, and any value other than 0 to 2 reaches the default branch.
     */
    public final int classId;
    /**
     * Holds the Modifier for classIds 0, 1 and 3, and the dialog content for classId 2.
     */
    public final Object arg4;
    /**
     * Holds a Function1 for classIds 0 and 3, the Customer for 1 and the String for 2.
     */
    public final Object arg1;
    /**
     * Holds the second Function1 for 0, the first Function0 for 1, the DialogOptions for 2 and the
     * String for 3.
     */
    public final Object arg2;
    /**
     * Holds the BigDecimal for 0 and a Function0 for classIds 1, 2 and 3.
     */
    public final Object arg3;
    /**
     * The caller's changed flags; each branch ORs in 1 before passing them through
     * updateChangedFlags.
     */
    public final int changed;
    /**
     * Passed unchanged as the callee's last int argument in every branch.
     */
    public final int changed1;

    public ComposableLambdaWrapper(Modifier modifier, Customer customer, Function0 function0, Function0 function02, int changed, int changed1) {
        this.classId = 1;
        this.arg4 = modifier;
        this.arg1 = customer;
        this.arg2 = function0;
        this.arg3 = function02;
        this.changed = changed;
        this.changed1 = changed1;
    }

    public ComposableLambdaWrapper(Modifier modifier, String str, Function1 function1, Function0 function0, int changed, int changed1) {
        this.classId = 3;
        this.arg4 = modifier;
        this.arg2 = str;
        this.arg1 = function1;
        this.arg3 = function0;
        this.changed = changed;
        this.changed1 = changed1;
    }

    public ComposableLambdaWrapper(String str, DialogOptions options, Function0 function0, androidx.compose.runtime.internal.a_2 content, int changed, int changed1) {
        this.classId = 2;
        this.arg1 = str;
        this.arg2 = options;
        this.arg3 = function0;
        this.arg4 = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * The BigDecimal goes to arg3 and the second Function1 to arg2, so invoke reads arg1, arg3,
     * arg4, arg2 to restore CountStepper's parameter order.
     */
    public ComposableLambdaWrapper(Function1 function1, BigDecimal bigDecimal, Modifier modifier, Function1 function12, int changed, int changed1) {
        this.classId = 0;
        this.arg1 = function1;
        this.arg3 = bigDecimal;
        this.arg4 = modifier;
        this.arg2 = function12;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // obj must be the Composer and obj2 a Number whose int value is read and then
                // dropped; an argument of another type throws ClassCastException.
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Example: changed = 6 becomes 6 | 1 = 7 before updateChangedFlags; every branch
                // applies the same OR.
                int xUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CountStepperUi.CountStepper((Function1) this.arg1, (BigDecimal) this.arg3, (Modifier) this.arg4, (Function1) this.arg2, composer, xUpdateChangedFlags, this.changed1);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int xUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SelectedCustomerKt.SelectedCustomer((Modifier) this.arg4, (Customer) this.arg1, (Function0) this.arg2, (Function0) this.arg3, composer2, xUpdateChangedFlags2, this.changed1);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int xUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DialogComponents.TitledDialog((String) this.arg1, (DialogOptions) this.arg2, (Function0) this.arg3, (androidx.compose.runtime.internal.a_2) this.arg4, composer3, xUpdateChangedFlags3, this.changed1);
                return Unit.INSTANCE;
            // Covers classId 3 and any unexpected id; here the String sits in arg2 and the
            // Function1 in arg1, the reverse of classId 0's use of those slots.
            default:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                int xUpdateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ComponentsKt.InlineTextField((Modifier) this.arg4, (String) this.arg2, (Function1) this.arg1, (Function0) this.arg3, composer4, xUpdateChangedFlags4, this.changed1);
                return Unit.INSTANCE;
        }
    }
}
