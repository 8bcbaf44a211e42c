/*
 * Renders one of five composables from a stored payload, a second stored value, an enabled flag
 * and change flags. Depending on the variant, the payload is a String, a SheetState, an Outlet or
 * a LineItem. The callback slot is cast to match: a c_2 value, a String, a Function0, a Function1
 * or a calculated line item. Variant 3 gives b_2.x the constant 1 and passes the stored flags as a
 * trailing argument; every other branch sets bit 0 of the stored flags first.
 */
package app.actions;

import androidx.compose.runtime.Composer;

import app.input.SharedUiUtils;

import com.mitenex.lightbox.ui.standard.SheetState;

import com.garbenia.scanner.features.addproduct.locations.outlet.OutletSelectionComposables;
import com.garbenia.scanner.features.sell.domain.CalculatedSale;
import com.garbenia.scanner.features.sell.domain.LineItem;
import com.garbenia.scanner.features.sell.ui.lineItemDetails.LineItemRowContent;

import app.ui.common.ViewDragCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import outlet.Outlet;

public final class StateDispatchLambda implements Function2 {
    public final int variant;
    public final Object payload;
    public final Object callback;
    public final boolean enabled;
    public final int changedFlags;

    /**
     * General constructor. The payload and callback must match the casts of the chosen variant, or
     * invoke throws ClassCastException. Its parameter order differs from the field order.
     */
    public StateDispatchLambda(int changedFlags, int variant, Object payload, Object callback, boolean enabled) {
        this.variant = variant;
        this.payload = payload;
        this.callback = callback;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes variant 3 for an outlet row; the fourth argument is not stored.
     */
    public StateDispatchLambda(Outlet payload, boolean enabled, Function1 callback, int unused, int changedFlags) {
        this.variant = 3;
        this.payload = payload;
        this.enabled = enabled;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (variant) {
            case 0:
                {
                    // As with getClass in the other branches, the unboxing below throws only if
                    // the argument is null or not an Integer, and the value is dropped.
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).intValue();
                    // For example, stored flags of 8 become 9 before they are handed to b_2.x.
                    int updatedFlags = androidx.compose.runtime.b_2.x(changedFlags | 1);
                    ViewDragCallback.SectionHeader((String) payload, (com.google.common.util.concurrent.c_2) callback, enabled, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).getClass();
                    int updatedFlags = androidx.compose.runtime.b_2.x(changedFlags | 1);
                    // In this variant the callback slot holds a second string, not a function.
                    String subtitle = (String) this.callback;
                    boolean enabledFlag = this.enabled;
                    com.google.common.util.concurrent.c_2.d((String) payload, subtitle, enabledFlag, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).intValue();
                    int updatedFlags = androidx.compose.runtime.b_2.x(changedFlags | 1);
                    // Here the payload must be a SheetState and the callback a Function0.
                    SharedUiUtils.LightboxDialog((SheetState) payload, (Function0) this.callback, this.enabled, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).getClass();
                    // Here b_2.x receives the constant 1, and the stored flags go separately as
                    // the last argument. Bit 0 is therefore not forced, so 8 stays 8.
                    int updatedFlags = androidx.compose.runtime.b_2.x(1);
                    Function1 onClick = (Function1) this.callback;
                    int changedFlags = this.changedFlags;
                    OutletSelectionComposables.OutletItem((Outlet) payload, this.enabled, onClick, composer, updatedFlags, changedFlags);
                    return Unit.INSTANCE;
                }
            // Variant 4 and any value outside 0 to 3 render a line item, which requires payload to
            // be a LineItem and callback a calculated line item.
            default:
                {
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).intValue();
                    int updatedFlags = androidx.compose.runtime.b_2.x(changedFlags | 1);
                    LineItemRowContent.renderLineItem((LineItem) payload, (CalculatedSale.CalculatedLineItem) this.callback, this.enabled, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
