/*
 * Re-runs the add-customer content composable with the arguments captured at construction, so
 * Compose can call it again with a new Composer. The constructor stores the dismiss, save, cancel
 * and back actions, the form state, the changed flag, the error and four field-change callbacks.
 * invoke casts its first argument to the Composer, ignores the Integer, and passes every captured
 * value on unchanged.
 */
package com.garbenia.scanner.features.customer.ui.addCustomer;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AddCustomerContentLambda implements Function2 {
    public final Function0 onDismiss;
    public final CustomerFormState formState;
    public final Boolean changed;
    public final AddCustomerError error;
    public final Function0 onSave;
    public final Function1 onFirstNameChange;
    public final Function1 onLastNameChange;
    public final Function1 onMobileChange;
    public final Function1 onEmailChange;
    public final Function0 onCancel;
    public final Function0 onBack;
    public final int changedFlags;

    public AddCustomerContentLambda(Function0 onDismiss, CustomerFormState formState, Boolean changed, AddCustomerError error, Function0 onSave, Function1 onFirstNameChange, Function1 onLastNameChange, Function1 onMobileChange, Function1 onEmailChange, Function0 onCancel, Function0 onBack, int changedFlags) {
        this.onDismiss = onDismiss;
        this.formState = formState;
        this.changed = changed;
        this.error = error;
        this.onSave = onSave;
        this.onFirstNameChange = onFirstNameChange;
        this.onLastNameChange = onLastNameChange;
        this.onMobileChange = onMobileChange;
        this.onEmailChange = onEmailChange;
        this.onCancel = onCancel;
        this.onBack = onBack;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets bit 0 of the captured flags before b_2.x, so a captured value of 6 becomes 7.
        // AddCustomerContent receives this result, not the raw captured value.
        int flags = androidx.compose.runtime.b_2.x(this.changedFlags | 1);
        // The last int argument is the constant 0 on every call, whatever was captured.
        AddCustomerScreenKt.AddCustomerContent(this.onDismiss, this.formState, this.changed, this.error, this.onSave, this.onFirstNameChange, this.onLastNameChange, this.onMobileChange, this.onEmailChange, this.onCancel, this.onBack, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
