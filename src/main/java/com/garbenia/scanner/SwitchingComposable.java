/*
 * Each kind casts the stored item and argument to the types its screen expects, then calls that
 * screen's composable with the enabled flag and the composer. A kind paired with wrongly typed
 * values therefore fails with ClassCastException when invoked, not when constructed. Kinds 0 and 1
 * pass enabled before the argument, while kind 2 and the default branch pass the callback first.
 */
package com.garbenia.scanner;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.garbenia.scanner.features.lists.ui.updateorder.LineItemUpdate;
import com.garbenia.scanner.features.lists.ui.updateorder.UpdateOrderUi;
import com.garbenia.scanner.features.outlets.ui.OutletSelectScreenKt;
import com.garbenia.scanner.features.outlets.ui.SelectionState;
import com.garbenia.scanner.features.sell.domain.Register;
import com.garbenia.scanner.features.sell.ui.registerSelection.RegisterSelectionScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// One composable lambda class shared by several screens; the switch field selects which one is rendered.
public final class SwitchingComposable implements Function2 {
    /**
     * Value 0 renders the main nav host, 1 an order row and 2 an outlet item. Any other value,
     * negative ones included, renders a register row.
     */
    public final int $switching_field;
    public final Object item;
    public final Object argument;
    public final boolean enabled;

    /**
     * The general form, where argument may be any Object. Kind 0 reads argument as a Modifier, so
     * this is the constructor that can supply one.
     */
    public SwitchingComposable(int changed, int kind, Object item, Object argument, boolean enabled) {
        this.$switching_field = kind;
        this.item = item;
        this.enabled = enabled;
        this.argument = argument;
    }

    /**
     * The same fields in a different parameter order, with argument typed as Function1 for the
     * kinds whose argument is a callback.
     */
    public SwitchingComposable(Object item, Function1 function, boolean enabled, int changed, int kind) {
        this.$switching_field = kind;
        this.item = item;
        this.argument = function;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The changed value is only unboxed. Each screen receives b_2.x(1) instead.
        switch (this.$switching_field) {
            case 0:
                MainScreenHost.MainNavHost((v1.I_2) this.item, this.enabled, (Modifier) this.argument, composer, androidx.compose.runtime.b_2.x(1));
                return Unit.INSTANCE;
            case 1:
                UpdateOrderUi.OrderItemRow((LineItemUpdate) this.item, this.enabled, (Function1) this.argument, composer, androidx.compose.runtime.b_2.x(1));
                return Unit.INSTANCE;
            case 2:
                Object outletCallback = this.argument;
                OutletSelectScreenKt.OutletSelectItem((SelectionState) this.item, (Function1) outletCallback, this.enabled, composer, androidx.compose.runtime.b_2.x(1));
                return Unit.INSTANCE;
            default:
                Object registerCallback = this.argument;
                RegisterSelectionScreenKt.SelectableRegister((Register) this.item, (Function1) registerCallback, this.enabled, composer, androidx.compose.runtime.b_2.x(1));
                return Unit.INSTANCE;
        }
    }
}
